/*
 * Binds a PackageDividerItem to a view with a rounded background in the item's colour, with small
 * corners on the left and large ones on the right. The view's width is set from the item.
 */
package com.ch999.product.adapter.provider

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ch999.lib.view.recyclerview.provider.ViewBindingItemProvider
import com.ch999.product.adapter.PackageDividerItem
import com.ch999.product.databinding.ItemRecommendPackageDividerBinding

class PackageDividerProvider : ViewBindingItemProvider<ItemRecommendPackageDividerBinding, PackageDividerItem>(
    4,
) {

    override val itemDataClass: Class<PackageDividerItem>
        get() = PackageDividerItem::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRecommendPackageDividerBinding {
        return ItemRecommendPackageDividerBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        binding: ItemRecommendPackageDividerBinding,
        item: PackageDividerItem
    ) {

        val smallRadius = item.smallRadius // 小圆角
        val largeRadius = item.largeRadius // 大圆角
        binding.root.background = GradientDrawable().apply {
            setColor(item.bgColor)
            // GradientDrawable reads x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. With small 4 and large 12, both left corners get 4 and both right
            // corners get 12.
            cornerRadii = floatArrayOf(
                smallRadius, smallRadius,
                largeRadius, largeRadius,
                largeRadius, largeRadius,
                smallRadius, smallRadius,
            )
        }

        // With no RecyclerView.LayoutParams yet, the width step is skipped but the background has
        // already been set.
        val lp = binding.root.layoutParams as? RecyclerView.LayoutParams ?: return
        lp.width = item.width
        // Reassigning the params makes the view request a new layout with the new width.
        binding.root.layoutParams = lp
    }

}
