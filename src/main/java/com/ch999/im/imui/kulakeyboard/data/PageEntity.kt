/*
 * Builds one page view as a LinearLayout with one TextView per item, each showing item.toString().
 */
package com.ch999.im.imui.kulakeyboard.data

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** One page of emoticons: a row of texts (emoji) that an input receives when tapped. */
open class PageEntity<T>(val data: List<T>) {
    var onItemClick: ((T) -> Unit)? = null

    open fun instantiateItem(container: ViewGroup): LinearLayout {
        val page = LinearLayout(container.context)
        data.forEach { item ->
            page.addView(TextView(container.context).apply {
                text = item.toString()
                // onItemClick is read on each tap, so it can be set after the page is built; while
                // it is null, taps do nothing.
                setOnClickListener { onItemClick?.invoke(item) }
            })
        }
        return page
    }
}
