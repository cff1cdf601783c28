/*
 * Extension helpers that change a view in place: image scaling, clipping to a rounded rectangle or
 * an oval through a ViewOutlineProvider, and a check of an activity window's fullscreen flag.
 */
package com.ch999.jiujibase.util

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import com.ch999.lib.common.extension.dp

/** Stretches a background image over the whole view. */
fun View.applyImageStyle() {
    (this as? ImageView)?.scaleType = ImageView.ScaleType.FIT_XY
}

/** Clips the view to rounded corners of [radius] px. */
fun View.applyRoundCorners(radius: Int = 8.dp) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The provider reads the view's size each time the outline is queried, so the shape
            // follows later resizes.
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    // Without clipToOutline the outline shapes only the shadow, not the drawn content.
    clipToOutline = true
}

/** Clips an icon to a round shape. */
fun ImageView.deformCookie() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
    clipToOutline = true
}

fun Context.isStatusBarHidden(): Boolean {
    // A non-activity context, or an activity without a window, counts as not hidden.
    val flags = (this as? Activity)?.window?.attributes?.flags ?: return false
    return flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
}
