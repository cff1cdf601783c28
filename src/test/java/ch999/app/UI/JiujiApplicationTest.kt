package ch999.app.UI

import android.widget.ImageView
import app.android.util.AppContextHolder
import ch999.app.UI.Request.CommonRequestInterceptor
import ch999.app.UI.Request.JiujiCommonResponseValidator
import com.alipay.mobile.common.transport.utils.AppContext
import com.ch999.baseres.permission.PermissionManager
import com.ch999.jiujibase.helper.TipsBinderDelegate
import com.google.gson.JsonObject
import imageloader.libin.com.images.loader.ImageLoaderManager
import jiujihttp.JiujiHttp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.view.View

@RunWith(RobolectricTestRunner::class)
class JiujiApplicationTest {
    @Test
    fun startJoinsEveryPart() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is JiujiApplication)
        assertTrue(AppContextHolder.getAppContext() is JiujiApplication)
        assertSame(app, AppContext.getContext())
        val config = JiujiHttp.config
        assertTrue(config.interceptors.single() is CommonRequestInterceptor)
        assertTrue(config.validators.single() is JiujiCommonResponseValidator)
        assertTrue(config.cache!!.directory.path.endsWith("jiujihttp_cache"))
        assertNotNull(PermissionManager.getPermissionInfo(4097))
        assertNotNull(ImageLoaderManager.actualLoader)

        val tips = ImageView(app)
        TipsBinderDelegate.bindTips(JsonObject(), tips)
        assertEquals(View.GONE, tips.visibility)
    }
}
