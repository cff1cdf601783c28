package ch999.app.UI

import android.app.Application
import app.android.util.AppContextHolder
import app.cache.HttpCacheConfig
import app.http.executor.DefaultExecutorFactory
import ch999.app.UI.Request.CommonRequestInterceptor
import ch999.app.UI.Request.JiujiCommonResponseValidator
import com.alipay.mobile.common.transport.utils.AppContext
import com.ch999.lib.jiujihttp.config.ClientConfig
import jiujihttp.JiujiHttp

/** The app's start: hands each part what nothing else gives it. */
class JiujiApplication : Application() {
    override fun onCreate() {
        super.onCreate()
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
    }
}
