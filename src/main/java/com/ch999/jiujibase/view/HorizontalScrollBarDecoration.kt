/*
 * Draws over the items on every redraw of the list, using only the list's computed horizontal
 * range, extent and offset. The track is 40 dp wide and 4 dp tall, centred, and sits 8 dp above
 * the bottom. The thumb's width and offset scale with the visible share and the scroll progress.
 * paint and rect are reused across draws.
 */
package com.ch999.jiujibase.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

/** Draws a small scroll bar under a horizontal list: a grey track and a red thumb. */
class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val range = parent.computeHorizontalScrollRange()
        val extent = parent.computeHorizontalScrollExtent()
        // Content that fits gets no bar, which also keeps range - extent below from being zero.
        if (range <= extent) return
        val density = parent.resources.displayMetrics.density
        val trackWidth = 40 * density
        val thumbWidth = trackWidth * extent / range
        val left = (parent.width - trackWidth) / 2
        val bottom = parent.height - 8 * density
        val top = bottom - 4 * density
        val radius = 2 * density
        paint.color = Color.parseColor("#E0E0E0")
        rect.set(left, top, left + trackWidth, bottom)
        c.drawRoundRect(rect, radius, radius, paint)
        // At density 2 with range 3000, extent 1000 and offset 1000, the track is 80 px and the
        // thumb 26.7 px. The offset is (80 - 26.7) * 1000 / 2000 = 26.7 px.
        val offset = (trackWidth - thumbWidth) * parent.computeHorizontalScrollOffset() / (range - extent)
        paint.color = Color.parseColor("#F21C1C")
        rect.set(left + offset, top, left + offset + thumbWidth, bottom)
        c.drawRoundRect(rect, radius, radius, paint)
    }
}
