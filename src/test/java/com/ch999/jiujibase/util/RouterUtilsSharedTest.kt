package com.ch999.jiujibase.util

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import com.ch999.lib.common.extension.openLink
import com.github.mzule.activityrouter.router.a0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.Route

@Route("https://m.shop.example/test/page")
class RoutedTestActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class RouterUtilsSharedTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun declareRoutedActivity() {
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = RoutedTestActivity::class.java.name
            packageName = app.packageName
        })
    }

    @Test
    fun matchingLinkOpensTheRoutedPageWithTheLink() {
        declareRoutedActivity()
        val link = "https://m.shop.example/test/page/?id=7"
        app.openLink(link)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, RoutedTestActivity::class.java), intent.component)
        assertEquals(link, intent.getStringExtra(a0_2.a))
    }

    @Test
    fun otherLinksGoToTheSystem() {
        declareRoutedActivity()
        RouterUtils.openUrl(app, "https://m.shop.example/test/other")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://m.shop.example/test/other", intent.dataString)
        assertNull(intent.component)
    }
}
