/*
 * Provides the base for product-detail floor view holders, wrapping a ViewBinding whose root is
 * the item view. Subclasses override onBind and onBindPayload, which do nothing by default.
 * applyFloorStyle caches the floor's margin, applies it to the root's layout params and sets a
 * rounded background. applyVisibility later shows or collapses the root, restoring that cached
 * margin when shown. So it should run after applyFloorStyle.
 */
package com.ch999.product.adapter.holder.base

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.data.ProDetailFloorType
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ProDetailBaseHolder<VB : ViewBinding>(  // 子类声明形参去访问拿到 ViewBinding
    val binding: VB
) : BaseViewHolder(binding.root) {

    /**
     * Read from the runtime class on every access, so it gives the concrete subclass's simple
     * name.
     */
    protected val tagName : String
        get() = javaClass.simpleName

    open fun onBind(item: ProDetailFloorBean){}

    open fun onBindPayload(payload: Any){}


    /**
     * Null until applyFloorStyle runs; while null, applyVisibility leaves margins unchanged for
     * VISIBLE and INVISIBLE.
     */
    private var margin:IntArray?=null

    fun applyFloorStyle(item: ProDetailFloorBean) {
        // Skeleton floors keep their current margin, background and cached margin.
        if (item.itemType == ProDetailFloorType.FLOOR_SKELETON.value) return
        margin = item.margin
        applyMargin(item.margin)
        val drawable = RoundButtonDrawable().apply {
            setColor(item.bgColor)
            setRadii(
                item.connerRadius[0],
                item.connerRadius[1],
                item.connerRadius[2],
                item.connerRadius[3]
            )
        }
        binding.root.background = drawable
    }


    /**
     * Order is left, top, right, bottom; the array needs four entries and the root's params must
     * be MarginLayoutParams.
     */
    private fun applyMargin(margin: IntArray) {
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                leftMargin = margin[0]
                topMargin = margin[1]
                rightMargin = margin[2]
                bottomMargin = margin[3]
            }
    }

    fun applyVisibility(visibility: Int) {
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                // Any value other than these three leaves the view and its params unchanged.
                when (visibility) {
                    View.VISIBLE -> {
                        binding.root.visibility = View.VISIBLE
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        margin?.let {
                            applyMargin(it)
                        }
                    }
                    View.INVISIBLE -> {
                        binding.root.visibility = View.INVISIBLE
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        margin?.let {
                            applyMargin(it)
                        }
                    }
                    // Zero size and margins make the floor take no space, while the cached margin
                    // is kept for a later VISIBLE.
                    View.GONE -> {
                        binding.root.visibility = View.GONE
                        width = 0
                        height = 0
                        applyMargin(intArrayOf(0, 0, 0, 0))
                    }
                }
            }
    }
}
