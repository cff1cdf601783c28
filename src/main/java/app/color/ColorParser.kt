package app.color

import com.blankj.utilcode.util.u_2
import com.ch999.cart.R

object ColorParser {

    @JvmStatic
    fun parseColor(
        color: String?,
        defaultColor: Int = u_2.a(R.color.c_333333)
    ): Int {
        if (color.isNullOrEmpty()) return defaultColor
        // Any parse failure returns defaultColor instead of throwing.
        return runCatching {
            u_2.o(color)
        }.getOrDefault(defaultColor)
    }
}
