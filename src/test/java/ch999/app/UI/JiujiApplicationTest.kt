/*
 * Checks that Robolectric's application is JiujiApplication and that its start wires every shared
 * piece. These are the context holders, JiujiHttp's single interceptor and validator with its
 * cache directory, and the image loader.
 */
package ch999.app.UI

import app.android.util.AppContextHolder
import ch999.app.UI.Request.CommonRequestInterceptor
import ch999.app.UI.Request.JiujiCommonResponseValidator
import com.alipay.mobile.common.transport.utils.AppContext
import imageloader.libin.com.images.loader.ImageLoaderManager
import jiujihttp.JiujiHttp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JiujiApplicationTest {
    @Test
    fun startJoinsEveryPart() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is JiujiApplication)
        assertTrue(AppContextHolder.getAppContext() is JiujiApplication)
        // assertSame requires the very same instance, not just the same type.
        assertSame(app, AppContext.getContext())
        val config = JiujiHttp.config
        // single() also fails when more than one is registered, so exactly one of each is
        // expected.
        assertTrue(config.interceptors.single() is CommonRequestInterceptor)
        assertTrue(config.validators.single() is JiujiCommonResponseValidator)
        assertTrue(config.cache!!.directory.path.endsWith("jiujihttp_cache"))
        assertNotNull(ImageLoaderManager.actualLoader)
    }
}
