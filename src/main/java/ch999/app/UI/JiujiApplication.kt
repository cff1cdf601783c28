/*
 * Sets up the process once at start. It stores the application context for shared helpers and
 * configures the HTTP client with its interceptor, validator, cache and executor. It registers the
 * permission requests and gives the cart suspension, tips, markdown and image loading parts their
 * app-side implementations.
 */
package ch999.app.UI

import android.app.Application
import app.android.util.AppContextHolder
import app.cache.HttpCacheConfig
import app.http.executor.DefaultExecutorFactory
import ch999.app.UI.Request.CommonRequestInterceptor
import ch999.app.UI.Request.JiujiCommonResponseValidator
import ch999.app.UI.helper.PermissionHelper
import ch999.app.UI.helper.dependency.CartSuspensionDependency
import ch999.app.UI.helper.dependency.MarkdownDependency
import ch999.app.UI.helper.dependency.TipsImageDependency
import com.alipay.mobile.common.transport.utils.AppContext
import com.ch999.cart.CartSuspensionProxy
import com.ch999.jiujibase.helper.TipsBinderDelegate
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.view.markdown.MarkdownHelper
import imageloader.libin.com.images.loader.ImageLoaderManager
import jiujihttp.JiujiHttp

/** The app's start: hands each part what nothing else gives it. */
class JiujiApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The contexts are stored first because the transport helpers read AppContext, and until
        // it is set SharedPrefUtil gives only defaults and NetworkUtil's Wi-Fi lookups give null.
        AppContextHolder.init(this)
        AppContext.setContext(this)
        JiujiHttp.init(
            ClientConfig(
                interceptors = listOf(CommonRequestInterceptor(this)),
                validators = listOf(JiujiCommonResponseValidator()),
                cache = HttpCacheConfig.createCache(this),
                executorFactory = DefaultExecutorFactory()
            )
        )
        PermissionHelper.setupPermissionRequests(this)
        // CartSuspensionDependency is the class that draws the cart's floating bar and tips image
        // from server data.
        CartSuspensionProxy.setDependency(CartSuspensionDependency())
        TipsBinderDelegate.setDependency(TipsImageDependency())
        MarkdownHelper.init(MarkdownDependency())
        ImageLoaderManager.initWithOptions(this)
    }
}
