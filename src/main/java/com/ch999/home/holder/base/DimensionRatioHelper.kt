/*
 * Copies a comma-separated image size onto a view's ConstraintLayout dimension ratio, so "750,300"
 * becomes "750:300".
 */
package com.ch999.home.holder.base

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 维护 imageSize 与 ConstraintLayout 尺寸比例的桥接
 */
object DimensionRatioHelper {

    fun applyImageRatio(view: View?, imageSize: String?) {
        val target = view ?: return
        val size = imageSize ?: return
        val params = target.layoutParams as? ConstraintLayout.LayoutParams ?: return
        val parts = size.split(",")
        if (parts.size < 2) return
        val ratio = "${parts[0]}:${parts[1]}"
        // Skipping an unchanged ratio avoids reassigning layoutParams, which requests a new
        // layout.
        if (params.dimensionRatio == ratio) return
        params.dimensionRatio = ratio
        target.layoutParams = params
    }
}
