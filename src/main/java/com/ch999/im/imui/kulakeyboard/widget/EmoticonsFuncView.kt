/*
 * A ViewPager over a PageSetAdapter that turns page selections into set-level events for a
 * listener. pageSelected compares the set at the new position with the set at the last selected
 * position. It then reports either a change of set or a move within one set.
 */
package com.ch999.im.imui.kulakeyboard.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.ch999.im.imui.kulakeyboard.adapter.PageSetAdapter
import com.ch999.im.imui.kulakeyboard.data.PageEntity
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity

/** Pages through the emoticon pages of every set and tells which set and page are shown. */
class EmoticonsFuncView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    interface OnIndicatorListener {
        fun onPageSetChanged(pageSetEntity: PageSetEntity<out PageEntity<*>>?)
        fun onPageChanged(oldPosition: Int, newPosition: Int, pageSetEntity: PageSetEntity<out PageEntity<*>>?)
        fun onPageSelected(position: Int, pageSetEntity: PageSetEntity<*>?)
    }

    private var listener: OnIndicatorListener? = null
    /**
     * The last position passed to pageSelected, starting at 0; it is the old side of each
     * comparison.
     */
    private var currentPosition = 0

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = pageSelected(position)
        })
    }

    fun setOnIndicatorListener(listener: OnIndicatorListener?) {
        this.listener = listener
    }

    fun setCurrentPageSet(pageSetEntity: PageSetEntity<*>?) {
        // Does nothing when the set is null, the adapter is not a PageSetAdapter, or the set is
        // not found.
        val first = pageSetEntity?.let { (adapter as? PageSetAdapter)?.firstPageOf(it) } ?: -1
        if (first >= 0) currentItem = first
    }

    private fun pageSelected(position: Int) {
        val adapter = adapter as? PageSetAdapter ?: return
        val old = adapter.pageSetAt(currentPosition)
        val set = adapter.pageSetAt(position)
        listener?.onPageSelected(position, set)
        if (set == null || old?.uuid != set.uuid) {
            listener?.onPageSetChanged(set)
        } else {
            val first = adapter.firstPageOf(set)
            // Positions are made relative to the set: with sets of 3 and 2 pages, moving from 3 to
            // 4 reports onPageChanged(0, 1).
            listener?.onPageChanged(currentPosition - first, position - first, set)
        }
        currentPosition = position
    }
}
