/*
 * Wraps GradientDrawable's two-colour constructor, running from startColor to endColor along
 * orientation; JvmStatic lets Java call it without INSTANCE.
 */
package com.ch999.lib.view.drawable

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

object DrawableUtils {

    @JvmStatic
    fun createGradientDrawable(
        orientation: GradientDrawable.Orientation,
        @ColorInt startColor: Int,
        @ColorInt endColor: Int
    ): GradientDrawable = GradientDrawable(orientation, intArrayOf(startColor, endColor))
}
