/*
 * Switches an Activity's window to draw under a transparent status bar and optionally pads a view
 * so its content clears the bar.
 */
package com.ch999.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object FullScreenUtils {

    /**
     * Draws the page under a transparent status bar; [darkText] picks dark status bar icons.
     * [paddingView], if given, is padded down by the status bar's height.
     */
    @JvmStatic
    fun setFullScreenDefault(context: Context?, paddingView: View?, darkText: Boolean) {
        // A null context, or one that is not an Activity, leaves everything unchanged.
        val window = (context as? Activity)?.window ?: return
        // The translucent flag is cleared and system bar backgrounds are enabled so that
        // statusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkText) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
        paddingView?.let {
            val id = it.resources.getIdentifier("status_bar_height", "dimen", "android")
            // When the system dimen is not found the top padding becomes 0; the existing top
            // padding is replaced, not added to.
            val height = if (id > 0) it.resources.getDimensionPixelSize(id) else 0
            it.setPadding(it.paddingLeft, height, it.paddingRight, it.paddingBottom)
        }
    }
}
