/*
 * Replaces only the end compound drawable, reading the current relative drawables back so the
 * start, top and bottom ones stay. setIconDrawable and setEndIconSized use bounds set beforehand,
 * while setEndDrawable and setEndIcon size the icon from its intrinsic bounds.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/** Text with an icon after it. */
class TextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Shows [drawable] as a [size] x [size] px icon at the end of the text; null removes it. */
    fun setIconDrawable(drawable: Drawable?, size: Int) {
        drawable?.setBounds(0, 0, size, size)
        val current = compoundDrawablesRelative
        // setCompoundDrawablesRelative keeps the bounds set above, and a null drawable clears the
        // end slot.
        setCompoundDrawablesRelative(current[0], current[1], drawable, current[3])
    }

    fun setEndDrawable(drawable: Drawable?) {
        val current = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable, current[3])
    }

    /**
     * An unresolvable resource gives null, which removes the end icon.
     */
    fun setEndIcon(resId: Int) = setEndDrawable(ContextCompat.getDrawable(context, resId))

    fun setEndIconSized(resId: Int, width: Int, height: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)?.apply { setBounds(0, 0, width, height) }
        val current = compoundDrawablesRelative
        setCompoundDrawablesRelative(current[0], current[1], drawable, current[3])
    }
}
