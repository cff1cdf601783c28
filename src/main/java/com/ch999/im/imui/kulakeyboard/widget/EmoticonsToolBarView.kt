/*
 * A horizontally scrolling row of text buttons, one for each page set added, and each button
 * reports its set to the listener when clicked.
 */
package com.ch999.im.imui.kulakeyboard.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.im.imui.kulakeyboard.data.PageEntity
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity

/** One button per emoticon set; the shown set's button is selected. */
class EmoticonsToolBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    interface OnToolBarItemClickListener {
        fun onToolBarItemClick(pageSetEntity: PageSetEntity<out PageEntity<*>>?)
    }

    /**
     * A HorizontalScrollView holds a single child, so the buttons go into this inner row.
     */
    private val items = LinearLayout(context).also { addView(it) }
    private var listener: OnToolBarItemClickListener? = null

    fun setOnToolBarItemClickListener(listener: OnToolBarItemClickListener?) {
        this.listener = listener
    }

    fun addToolItem(pageSetEntity: PageSetEntity<out PageEntity<*>>) {
        items.addView(TextView(context).apply {
            text = pageSetEntity.name
            // setToolBtnSelect matches against this uuid tag.
            tag = pageSetEntity.uuid
            setOnClickListener { listener?.onToolBarItemClick(pageSetEntity) }
        })
    }

    fun setToolBtnSelect(uuid: String) {
        for (i in 0 until items.childCount) {
            // Selects only the button whose tag equals uuid and clears all the others; an unknown
            // uuid leaves none selected.
            items.getChildAt(i).let { it.isSelected = it.tag == uuid }
        }
    }
}
