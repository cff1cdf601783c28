/*
 * onMeasure measures the children once, then runs flow to find the widest row and the total
 * height. onLayout runs flow again with the laid-out width to place each child at its row offsets.
 * Spacing goes only between children and between rows, never at the edges. Children need
 * MarginLayoutParams, which the generate and check overrides below ensure.
 */
package com.ch999.jiujibase.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.example.library.b_2

/**
 * Lays its children out left to right, wrapping to a new row when one does not fit.
 */
class AutoFlowLayout<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Both are plain properties, 8 dp each by default, so a change shows only after the next
     * layout pass.
     */
    var horizontalSpace = (8 * resources.displayMetrics.density).toInt()
    var verticalSpace = (8 * resources.displayMetrics.density).toInt()

    /** Drops the current children and adds one view per item of the adapter. */
    fun setAdapter(adapter: b_2<T>) {
        // Old views are removed first and one view is added per adapter item, so views are never
        // reused.
        removeAllViews()
        for (i in 0 until adapter.count) {
            addView(adapter.c(i))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An UNSPECIFIED width never wraps, so every child goes on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children are measured against the parent's full specs with no space counted as used;
            // GONE children are skipped here and in flow.
            if (child.visibility != View.GONE) measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        var widest = 0
        // widest ends as the right edge of the widest row, margins included and trailing space
        // excluded.
        val height = flow(maxWidth) { child, x, _, lp ->
            widest = maxOf(widest, x + child.measuredWidth + lp.leftMargin + lp.rightMargin)
        }
        val width = if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
        else widest + paddingLeft + paddingRight
        // resolveSize keeps the height within an EXACTLY or AT_MOST spec.
        setMeasuredDimension(width, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l - paddingLeft - paddingRight) { child, x, y, lp ->
            val left = paddingLeft + x + lp.leftMargin
            val top = paddingTop + y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    /** Walks the visible children row by row, handing each its row offsets; returns the rows' height. */
    private inline fun flow(maxWidth: Int, place: (View, Int, Int, MarginLayoutParams) -> Unit): Int {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // x > 0 puts a child wider than maxWidth alone on its own row instead of leaving an
            // empty row before it. With maxWidth 300, spacing 16 and children 120 wide, x goes 0,
            // then 136, then 272 + 120 > 300 wraps the third child.
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + verticalSpace
                x = 0
                rowHeight = 0
            }
            place(child, x, y, lp)
            x += w + horizontalSpace
            rowHeight = maxOf(rowHeight, h)
        }
        // The last row adds its height with no trailing vertical space; with no visible children
        // the result is 0.
        return y + rowHeight
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Rejecting other types makes addView convert them through generateLayoutParams(p), so the
     * cast in flow holds.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
