/*
 * Turns a color string into a color int, returning the given default (the c_333333 resource color
 * unless passed) for null, empty or unparseable input.
 */
package app.color

import com.blankj.utilcode.util.ColorUtils
import com.ch999.cart.R

object ColorParser {

    @JvmStatic
    fun parseColor(
        color: String?,
        defaultColor: Int = ColorUtils.getColor(R.color.c_333333)
    ): Int {
        if (color.isNullOrEmpty()) return defaultColor
        return runCatching {
            ColorUtils.string2Int(color)
        }.getOrDefault(defaultColor)
    }

    fun String?.toColorOrDefault(): Int = parseColor(this)
}
