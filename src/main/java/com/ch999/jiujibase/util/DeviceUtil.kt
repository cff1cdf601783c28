/*
 * Collects small stateless helpers: the version name, the new-version switch, a network check that
 * reports true if the check itself throws, MIME lookup, colour parsing and alpha, and number and
 * price formatting.
 */
package com.ch999.jiujibase.util

import android.content.Context
import android.graphics.Color
import android.webkit.MimeTypeMap
import app.color.ColorParser
import com.blankj.utilcode.util.NetworkUtils
import com.ch999.lib.jiujicache.CacheStore
import com.scorpio.mylib.Tools.AppInfoUtils
import java.math.BigDecimal

object DeviceUtil {
    private const val KEY_NEW_VERSION = "key_new_version"

    @JvmStatic
    fun getVersionName(context: Context): String = AppInfoUtils.getVersionName(context)

    /** The new page versions are on unless the stored switch turns them off. */
    @JvmStatic
    fun isNewVersion(): Boolean = CacheStore.getBoolean(KEY_NEW_VERSION, true)

    /** Requests are only sent while the device has a network connection. */
    @JvmStatic
    fun isRequestEnabled(): Boolean = runCatching { NetworkUtils.isConnected() }.getOrDefault(true)

    @JvmStatic
    fun getMimeType(link: String?): String {
        // A link with no extension gives "", and case is folded so "IMG.PNG" and "img.png" look up
        // alike.
        val ext = MimeTypeMap.getFileExtensionFromUrl(link.orEmpty()).lowercase()
        // An unknown extension yields null from MimeTypeMap, which is returned as "".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext).orEmpty()
    }

    /**
     * Both colour helpers pass the same arguments to ColorParser, so they always agree.
     */
    @JvmStatic
    fun toColorOrDef(color: String?, defaultColor: Int): Int = ColorParser.parseColor(color, defaultColor)

    @JvmStatic
    fun parseColorOrDefault(color: String?, defaultColor: Int): Int = ColorParser.parseColor(color, defaultColor)

    /** [alpha] from 0 to 1 replaces the colour's own alpha. */
    @JvmStatic
    fun colorWithAlpha(color: Int, alpha: Float): Int =
        Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    /**
     * " 3.5 " gives 3.5, while null, blank or "abc" give 0.0.
     */
    @JvmStatic
    fun toDouble(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

    /** "179.0" -> "179", "12.50" -> "12.5"; text that is no number stays as it is. */
    @JvmStatic
    fun formatPrice(price: Any?): String {
        val text = price?.toString()?.trim().orEmpty()
        // Non-numbers such as "abc" fail here and come back trimmed, and null becomes "".
        return text.toBigDecimalOrNull()?.let {
            // toPlainString avoids exponents: "100" strips to 1E+2 but prints "100", and any zero
            // prints "0".
            if (it.signum() == 0) "0" else it.stripTrailingZeros().toPlainString()
        } ?: text
    }

    @JvmStatic
    fun formatPriceText(price: String?): String = formatPrice(price)
}
