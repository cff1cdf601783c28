/*
 * Checks UrlNoCacheHelper under its two switches. With both off, URLs stay as they are; web
 * no-cache is stored in preferences and sets mdev=1; setNginxDebug also enables the front-end flag
 * and appends a t timestamp.
 */
package ch999.app.UI.helper

import com.ch999.jiujibase.util.isWebNoCache
import com.ch999.jiujibase.util.setNginxDebug
import com.ch999.jiujibase.util.setWebNoCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UrlNoCacheHelperTest {
    private val url = "https://m.shop.example/p?mdev=0&x=1"

    @Test
    fun switchesOffLeaveUrlsAlone() {
        // Relies on each Robolectric test starting with fresh preferences, so both switches are
        // off.
        assertFalse(isWebNoCache())
        assertEquals(url, UrlNoCacheHelper().appendNoCacheParams(url))
        assertFalse(UrlNoCacheHelper().needsCacheBust(url))
    }

    @Test
    fun webNoCacheIsStoredAndMarksUrls() {
        setWebNoCache(true)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jiuji_cache", 0)
        assertTrue(prefs.getBoolean("key_web_no_cache", false))
        // Only mdev changes from 0 to 1; the web switch alone adds no timestamp.
        assertEquals("https://m.shop.example/p?mdev=1&x=1", UrlNoCacheHelper().appendNoCacheParams(url))
        assertFalse(UrlNoCacheHelper().isFrontEndNoCacheEnabled())
    }

    @Test
    fun nginxDebugAlsoAddsATimestamp() {
        setNginxDebug(true)
        val helper = UrlNoCacheHelper()
        assertTrue(helper.isFrontEndNoCacheEnabled())
        // A URL already carrying mdev=1 still needs a bust under setNginxDebug.
        assertTrue(helper.needsCacheBust("https://m.shop.example/p?mdev=1"))
        assertTrue(Regex("mdev=1&x=1&t=\\d+$").containsMatchIn(helper.appendNoCacheParams(url)))
    }
}
