/*
 * Supplies the view for a RecommendPackageAndItem by inflating its layout. Binding reads no item
 * fields, so every such item shows the layout exactly as inflated.
 */
package com.ch999.product.adapter.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.lib.view.recyclerview.provider.ViewBindingItemProvider
import com.ch999.product.adapter.RecommendPackageAndItem
import com.ch999.product.databinding.ItemRecommendPackageAndBinding

class RecommendPackageAndProvider : ViewBindingItemProvider<ItemRecommendPackageAndBinding, RecommendPackageAndItem>(
    1,
) {

    override val itemDataClass: Class<RecommendPackageAndItem>
        get() = RecommendPackageAndItem::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRecommendPackageAndBinding {
        return ItemRecommendPackageAndBinding.inflate(inflater, parent, false)
    }

    /**
     * Nothing is bound here, so the item contributes only its position in the list.
     */
    override fun convert(
        binding: ItemRecommendPackageAndBinding,
        item: RecommendPackageAndItem
    ) {
    }
}
