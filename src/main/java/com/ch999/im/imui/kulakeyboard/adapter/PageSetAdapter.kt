/*
 * Flattens a list of page sets into one run of ViewPager positions, with each set's pages
 * following the previous set's. pageSetAt and firstPageOf map between a flat position and a set,
 * and instantiateItem uses both to find which page to build.
 */
package com.ch999.im.imui.kulakeyboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ch999.im.imui.kulakeyboard.data.PageEntity
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity

/** Pages of all page sets, one after another. */
class PageSetAdapter(private val pageSets: List<PageSetEntity<out PageEntity<*>>>) : PagerAdapter() {
    var panelHidden = false
        private set

    fun getPageSetEntityList(): List<PageSetEntity<out PageEntity<*>>> = pageSets

    fun setPanelHidden(hidden: Boolean) {
        panelHidden = hidden
    }

    /** The page set holding the page at [position], or null. */
    fun pageSetAt(position: Int): PageSetEntity<out PageEntity<*>>? {
        // Walks cumulative sizes: with sets of 3 and 2 pages, position 4 fails 4 < 3, then first
        // becomes 3 and 4 < 5 returns the second set.
        var first = 0
        for (set in pageSets) {
            if (position < first + set.pageEntityList.size) return set
            first += set.pageEntityList.size
        }
        return null
    }

    /** The position of the first page of [pageSet], or -1. */
    fun firstPageOf(pageSet: PageSetEntity<*>): Int {
        var first = 0
        for (set in pageSets) {
            // Sets are matched by uuid, not by identity.
            if (set.uuid == pageSet.uuid) return first
            first += set.pageEntityList.size
        }
        return -1
    }

    private fun pageAt(position: Int): PageEntity<*> {
        // The !! throws if position is at or past getCount.
        val set = pageSetAt(position)!!
        return set.pageEntityList[position - firstPageOf(set)]
    }

    override fun getCount(): Int = pageSets.sumOf { it.pageEntityList.size }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        pageAt(position).instantiateItem(container).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
