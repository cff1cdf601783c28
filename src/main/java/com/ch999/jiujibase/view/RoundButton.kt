/*
 * Sets its background once, at construction, from RoundButtonDrawable.fromAttributes with the same
 * attrs and style. setGradient acts only while that drawable is still the background. If another
 * background is set later, the as? cast gives null and the call does nothing.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text button whose background is drawn from its RoundButton attributes. */
class RoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        background = RoundButtonDrawable.fromAttributes(context, attrs, defStyleAttr)
    }

    /** A left-to-right gradient from [startColor] to [endColor]. */
    fun setGradient(startColor: Int, endColor: Int) {
        (background as? RoundButtonDrawable)?.setGradientColors(intArrayOf(startColor, endColor))
    }
}
