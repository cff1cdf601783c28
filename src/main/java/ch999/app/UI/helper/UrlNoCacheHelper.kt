/*
 * Adds cache-busting query parameters to URLs, driven by two flags that are each read once, on
 * first use, and then kept for the life of the instance. When either flag is on,
 * appendNoCacheParams sets mdev=1. When the front-end-processor flag is on, it also sets t to the
 * current epoch milliseconds. needsCacheBust reports whether a URL still lacks those parameters,
 * using the same flag precedence.
 */
package ch999.app.UI.helper

import com.ch999.jiujibase.util.isWebFrontEndProcessorNoCacheEnabled
import com.ch999.jiujibase.util.isWebNoCacheEnabled

class UrlNoCacheHelper {

    private val webFrontEndProcessorNoCache by lazy { isWebFrontEndProcessorNoCacheEnabled() }
    private val webNoCache by lazy { isWebNoCacheEnabled() }

    /**
     * Overwrites an existing value if the name already follows a '?' or '&', otherwise appends
     * with '&' or '?' as needed; e.g. ("a?mdev=0&x=1", "mdev", "1") gives "a?mdev=1&x=1", and
     * ("a", "mdev", "1") gives "a?mdev=1".
     */
    private fun appendQueryParam(url: String, name: String, value: String): String {
        val param = "$name=$value"
        return when {
            url.contains("?$name=") || url.contains("&$name=") -> {
                // Replace the existing value, keeping the leading '?' or '&'
                url.replace("([?&])($name)=([^&]*)".toRegex()) { matchResult ->
                    matchResult.groupValues[1] + param
                }
            }
            url.contains("?") -> "$url&$param"
            else -> "$url?$param"
        }
    }

    fun needsCacheBust(url: String?): Boolean {
        return when {
            // The front-end flag wins over the plain flag and also requires "&t=", so a URL
            // carrying only mdev= still needs busting here.
            webFrontEndProcessorNoCache -> url != null && (!url.contains("mdev=") || !url.contains("&t="))
            webNoCache -> url != null && !url.contains("mdev=")
            else -> false
        }
    }

    fun appendNoCacheParams(url: String?): String {
        if (url == null) return ""
        if (!webNoCache && !webFrontEndProcessorNoCache) return url

        var result = appendQueryParam(url, "mdev", "1")
        if (webFrontEndProcessorNoCache) {
            // Repeated calls replace t with a fresh timestamp instead of adding a second t
            // parameter.
            result = appendQueryParam(result, "t", System.currentTimeMillis().toString())
        }
        return result
    }

    fun isFrontEndNoCacheEnabled(): Boolean {
        return webFrontEndProcessorNoCache
    }
}
