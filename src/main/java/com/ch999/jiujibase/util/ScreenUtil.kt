/*
 * Reads display facts. getScreenSize and isPad use the application's resources through
 * JiujiContextProvider, and getDialogHeight uses the given context's metrics, so a 2000 px tall
 * screen gives 1200. isThemeUnsupported is true below API 23.
 */
package com.ch999.jiujibase.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.ch999.lib.common.provider.JiujiContextProvider

object ScreenUtil {

    /** "widthxheight" in pixels. */
    @JvmStatic
    fun getScreenSize(): String {
        val metrics = JiujiContextProvider.getApplication().resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    /** Themed (skinned) pages need a light status bar, which comes with Android 6. */
    @JvmStatic
    fun isThemeUnsupported(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

    /** Bottom dialogs take 60% of the screen height. */
    @JvmStatic
    fun getDialogHeight(context: Context): Int = (context.resources.displayMetrics.heightPixels * 0.6f).toInt()

    @JvmStatic
    fun isPad(): Boolean {
        val layout = JiujiContextProvider.getApplication().resources.configuration.screenLayout
        // The mask keeps only the size bits, so both large and xlarge screens count as a pad.
        return (layout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
