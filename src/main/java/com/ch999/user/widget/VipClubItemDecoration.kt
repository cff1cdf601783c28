/*
 * Gives grid cells of adapter view type 16 spacing and paints a background behind them, with a
 * gradient band over the first row of those cells. getItemOffsets reserves the gaps around each
 * such cell, and onDraw recomputes the same per-span insets so each filled rectangle covers the
 * cell plus its gap. Both return early unless the layout manager is a GridLayoutManager and the
 * adapter is a BaseQuickAdapter. One Paint is shared by the plain fill and the gradient band.
 */
package com.ch999.user.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.ch999.lib.common.extension.dp2px
import com.ch999.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

class VipClubItemDecoration : RecyclerView.ItemDecoration() {

  private val paint: Paint by lazy {
    Paint().apply {
      color = ColorUtils.getColor(R.color.c_bg_f7f8fa_day_night)
    }
  }

  private val dp5 = 5.dp2px()
  private val dp10 = 10.dp2px()
  /**
   * Start color of the first-row gradient; it stays white until setColors is called.
   */
  private var topBgStartColor = Color.WHITE

  /**
   * The gradient ends at paint.color, so this call changes both the plain fill and the gradient's
   * end color.
   */
  fun setColors(color: Int, topBgStartColor: Int) {
    paint.color = color
    this.topBgStartColor = topBgStartColor
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
    val childAdapterPosition = parent.getChildAdapterPosition(view)
    val spanCount = layoutManager.spanCount
    if (childAdapterPosition < 0) {
      return
    }
    val adapter = parent.adapter as? BaseQuickAdapter<*, *> ?: return
    if (adapter.getItemViewType(childAdapterPosition) != 16) {
      return
    }
    val lp = (view.layoutParams as? GridLayoutManager.LayoutParams) ?: return
    // The modulo keeps the column in 0 until spanCount.
    val spanIndex = lp.spanIndex % spanCount
    outRect.top = dp10
    // With spanCount 3, column 0 gets 10/5, column 1 gets 5/5 and column 2 gets 5/10, so outer
    // edges and inner gaps are both 10dp.
    outRect.left = if (spanIndex == 0) dp10 else dp5
    outRect.right = if (spanIndex in 0 until spanCount - 1) dp5 else dp10
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(c, parent, state)
    val adapter = parent.adapter as? BaseQuickAdapter<*, *> ?: return
    val manager = parent.layoutManager as? GridLayoutManager ?: return
    val spanCount = manager.spanCount
    val childCount = parent.childCount
    // Data index of the first type-16 entity; first-row detection below measures from it.
    val firstPos = adapter.data.indexOfFirst { (it as? MultiItemEntity)?.itemType == 16 }
    for (i in 0 until childCount) {
      val item = parent.getChildAt(i)
      val childAdapterPosition = parent.getChildAdapterPosition(item)
      if (childAdapterPosition < 0) continue
      if (adapter.getItemViewType(childAdapterPosition) != 16) {
        continue
      }
      val lp = (item.layoutParams as GridLayoutManager.LayoutParams)
      val spanIndex = lp.spanIndex % spanCount
      // Extends the fill left by the same inset that getItemOffsets reserved.
      val left = item.left.toFloat() - (if (spanIndex == 0) dp10 else dp5).toFloat()
      val right = item.right + if (spanIndex in 0 until spanCount - 1) dp5 else dp10
      // The cell at the last data index stretches to the parent's right edge, which fills the rest
      // of its row.
      c.drawRect(
        left,
        item.top.toFloat() - dp10.toFloat(),
        if (childAdapterPosition == adapter.data.size - 1) parent.width.toFloat() else right.toFloat(),
        item.bottom.toFloat(),
        paint
      )
      // Items in the first row get a vertical gradient from topBgStartColor to the paint color
      if (childAdapterPosition - firstPos < spanCount) {
        val oldShader = paint.shader
        // The band runs from 10dp above the cell to 30dp below its top.
        val bounds = RectF(
          left, item.top.toFloat() - dp10.toFloat(), right.toFloat(),
          item.top.toFloat() + dp10 * 3f
        )
        // Start and end share the same x, so the gradient is vertical, and CLAMP holds the end
        // colors beyond the bounds.
        paint.shader = LinearGradient(
          bounds.left, bounds.top, bounds.left, bounds.bottom,
          topBgStartColor, paint.color, Shader.TileMode.CLAMP
        )
        c.drawRect(bounds, paint)
        // Restoring the shader keeps the next cell's plain fill from being drawn with this
        // gradient.
        paint.shader = oldShader
      }
    }
  }

}
