/*
 * Sends the scan-login page's two requests to the configured base URL. Each is tagged with the
 * calling context and answered through a ResultCallback: a POST confirms the login, and a GET
 * fetches the page content.
 */
package model

import android.content.Context
import com.ch999.jiujibase.util.ResultCallback
import com.ch999.user.authorization.model.ScanningBackgroundData
import com.scorpio.baselib.http.HttpRequest
import config.ApiConfig

/** Requests of the PC scan-login page. */
class LoginModel {
    /** Confirms the PC login; [params] are the scanned link's query parameters. */
    fun login(context: Context, params: Map<String, String>, callback: ResultCallback<String>) {
        val builder = HttpRequest().post().url(ApiConfig.getBaseUrl() + "user/scanLogin/confirm/v1").tag(context)
        // Each query pair becomes one request param, in the map's iteration order.
        params.forEach { (key, value) -> builder.addParam(key, value) }
        builder.build().enqueue(callback)
    }

    /** The page's texts, picture and buttons. */
    fun fetchBackground(context: Context, callback: ResultCallback<ScanningBackgroundData>) {
        HttpRequest().get().url(ApiConfig.getBaseUrl() + "user/scanLogin/background/v1").tag(context)
            .build().enqueue(callback)
    }
}
