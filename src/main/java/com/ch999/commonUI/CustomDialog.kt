/*
 * Adds setWidth, setHeight and setAnimationStyle aliases that forward to CustomViewDialog's
 * setters, which take effect on the next create.
 */
package com.ch999.commonUI

import android.content.Context

open class CustomDialog(context: Context) : CustomViewDialog(context) {
    fun setWidth(width: Int) = setDialogWidth(width)

    fun setHeight(height: Int) = setDialogHeight(height)

    fun setAnimationStyle(style: Int) = setAnimations(style)
}
