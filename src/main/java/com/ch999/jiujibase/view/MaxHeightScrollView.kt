/*
 * Only measuring is changed: a positive maxHeight becomes an AT_MOST limit in place of the
 * parent's height spec.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A ScrollView that grows with its content up to [maxHeight] pixels (0: no limit). */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            // requestLayout makes a new limit take effect at once.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With maxHeight 600 even an unbounded parent gets at most 600 px; 0 keeps the parent's
        // spec.
        val heightSpec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
