/*
 * Both getItemOffsets and onDraw look an item's data up through getStyleData and take its column
 * as spanIndex modulo spanCount. This is why the gaps one reserves and the bands the other paints
 * line up sideways. The last-row margin is not worked out per item from scratch: getItemOffsets
 * records the last row's first position in lastRowStartPos and drops it when the adapter's item
 * count changes. Its result for an item therefore depends on the order in which items are
 * measured. The paint is shared by every rectangle and configured once in init.
 */
package com.ch999.user.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.user.R
import com.ch999.user.model.UserCenterMenuStyleData
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * Pads and paints gaps only around staggered items whose data has itemType 7; views without
 * staggered params get only an optional bottom margin on the last item.
 */
class UserStaggeredDividerItemDecoration(
    var spanCount: Int,
    private val showBottomMargin: (() -> Boolean)? = null
) :
    RecyclerView.ItemDecoration() {
    private val mPaint: Paint = Paint()
    /**
     * A negative value turns the extra bottom margin off; 0 or more is added below the last row
     * when showBottomMargin also returns true.
     */
    var bottomMargin = -1
    /**
     * Converted from dp once at construction: margin5 is the inner half-gap and the band painted
     * above and below a cell, margin10 the outer edge and the bottom padding.
     */
    private var margin5 = SizeUtils.dp2px(5f)
    private var margin10 = SizeUtils.dp2px(10f)

    /**
     * Adapter position of the first item in the last row, or -1 while unknown; written in
     * getItemOffsets and read by its later calls.
     */
    private var lastRowStartPos = -1
    /**
     * Starts at a value no item count can take, so the first pass always resets lastRowStartPos.
     */
    private var lastItemCount = -14

    /**
     * Gives null when the adapter is not a BaseMultiItemQuickAdapter; any element type other than
     * UserCenterMenuStyleData makes the cast throw, so that adapter must hold only this type.
     */
    private fun getStyleData(view: View, parent: RecyclerView): UserCenterMenuStyleData? {
        val dataPos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter is BaseMultiItemQuickAdapter<*, *>) {
            // getOrNull gives null for a detached view (position -1) or a position past the end of
            // the data.
            return adapter.data.getOrNull(dataPos) as UserCenterMenuStyleData?
        }
        return null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val dataPos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Stays 0 without an adapter, which makes every non-negative position pass the last-row
        // checks below.
        var itemCount = 0
        if (adapter != null) {
            itemCount = adapter.itemCount
        }
        val lp = view.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            val data = getStyleData(view, parent)
            if (data?.itemType == 7) {
                val spanIndex = lp.spanIndex
                // The modulo keeps column below spanCount even if spanCount is set lower than the
                // layout's span count, e.g. spanCount 2 and spanIndex 3 give column 1.
                val column = spanIndex % spanCount
                // Outer edges get margin10 and inner sides margin5, so neighbours sit 2 × margin5
                // apart: column 0 gets margin10 left and margin5 right, the last column the
                // reverse.
                outRect.left = if (column == 0) margin10 else margin5
                // The range is every column but the last; with spanCount 1 it is empty, so a
                // single column gets margin10 on both sides.
                outRect.right = if (column in 0 until spanCount - 1) margin5 else margin10
                // Rows are separated by bottom padding only; outRect.top is left at 0.
                outRect.bottom = margin10
                // A null showBottomMargin counts as false, so the extra margin needs both a
                // callback that returns true and a non-negative bottomMargin.
                if (bottomMargin >= 0 && showBottomMargin?.invoke() == true) {
                    // A changed item count makes the recorded last-row start stale, so it is
                    // dropped.
                    if (lastItemCount != itemCount) {
                        lastRowStartPos = -1
                        lastItemCount = itemCount
                    }
                    // With 10 items and spanCount 2, positions 8 and 9 qualify, and only the one
                    // in column 0 marks the row start.
                    if (dataPos >= itemCount - spanCount) {
                        if (column == 0) {
                            lastRowStartPos = dataPos
                        }
                    }
                    // Items from the row start onward get the extra margin; an item measured
                    // before the start was recorded gets none in that pass.
                    if (lastRowStartPos in 0..dataPos) {
                        outRect.bottom += bottomMargin
                    }
                }
            }
        } else {
            // With 6 items only position 5 passes dataPos >= itemCount - 1, and the whole test is
            // skipped when bottomMargin is negative or the callback is null or returns false.
            var bottom = 0
            if (bottomMargin >= 0 && showBottomMargin?.invoke() == true) {
                bottom = if (dataPos >= itemCount - 1) bottomMargin else 0
            }
            outRect.bottom = bottom
        }
    }


    /**
     * Decorations drawn in onDraw go under the children, so the rectangles only show in the
     * padding around each itemType 7 cell.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        //遍历每个Item，分别获取它们的位置信息，然后再绘制对应的分割线
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val data = getStyleData(child, parent)
            if (data?.itemType == 7) {

                val lp = child.layoutParams
                // Non-staggered params are treated as column 0.
                val spanIndex: Int =
                    (if (lp is StaggeredGridLayoutManager.LayoutParams) lp.spanIndex else 0) % spanCount

                // The four rectangles fill margin5 above and below the child and the side gaps
                // from getItemOffsets with the background colour.
                c.drawRect(
                    child.left.toFloat(),
                    (child.top - margin5).toFloat(),
                    child.right.toFloat(),
                    child.top.toFloat(), mPaint
                )
                c.drawRect(
                    child.left.toFloat(), child.bottom.toFloat(),
                    child.right.toFloat(), (child.bottom + margin5).toFloat(), mPaint
                )
                // Left band: margin10 wide for column 0 and margin5 otherwise, matching
                // outRect.left, and extended margin5 past top and bottom so it meets the
                // horizontal bands.
                c.drawRect(
                    (child.left - if (spanIndex == 0) margin10 else margin5).toFloat(),
                    (child.top - margin5).toFloat(),
                    child.left.toFloat(), (child.bottom + margin5).toFloat(), mPaint
                )
                // Right band mirrors outRect.right: margin5 for every column but the last,
                // margin10 for the last column or a single-column grid.
                c.drawRect(
                    child.right.toFloat(),
                    (child.top - margin5).toFloat(),
                    (child.right + if (spanIndex in 0 until spanCount - 1) margin5 else margin10).toFloat(),
                    (child.bottom + margin5).toFloat(), mPaint
                )
            }
        }
    }

    init {
        // The colour is read from R.color.c_bg_f7f8fa_day_night once here and never changed
        // afterwards.
        mPaint.isAntiAlias = true
        mPaint.color = ColorUtils.getColor(R.color.c_bg_f7f8fa_day_night)
    }
}
