/*
 * Builds request details from the stored cookie text: it reads that text from AppConfig and keeps
 * only the cookies that apply to a URL. It also describes the device by maker, model and Android
 * release.
 */
package ch999.app.UI.Request

import android.content.Context
import android.os.Build
import config.AppConfig
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** The app's cookies: Set-Cookie lines kept under "Cookie" in [AppConfig], one a line. */
object RequestCookies {
    @JvmStatic
    fun getCurrentCookie(context: Context): String = AppConfig.getString("Cookie", "")

    /** The "name=value; ..." header of the cookies that apply to [url]. */
    @JvmStatic
    fun cookieFor(cookie: String, url: String): String {
        // An unparsable URL gives an empty header.
        val httpUrl = url.toHttpUrlOrNull() ?: return ""
        return cookie.lines().mapNotNull { Cookie.parse(httpUrl, it.trim()) }
            .filter { it.matches(httpUrl) }
            .joinToString("; ") { "${it.name}=${it.value}" }
    }

    @JvmStatic
    fun deviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
}
