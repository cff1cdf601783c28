/*
 * Binds a PackageProductItem by loading its goods picture into the product image. No other field
 * of the item is shown.
 */
package com.ch999.product.adapter.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.lib.view.recyclerview.provider.ViewBindingItemProvider
import com.ch999.product.adapter.PackageProductItem
import com.ch999.product.databinding.ItemRecommendPackageProductBinding
import com.scorpio.mylib.utils.ImageLoadUtils

class PackageProductProvider : ViewBindingItemProvider<ItemRecommendPackageProductBinding, PackageProductItem>(
    0,
) {

    override val itemDataClass: Class<PackageProductItem>
        get() = PackageProductItem::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRecommendPackageProductBinding {
        return ItemRecommendPackageProductBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        binding: ItemRecommendPackageProductBinding,
        item: PackageProductItem
    ) {
        // When goodsBean is null, the call is still made, with a null URL.
        ImageLoadUtils.loadImage(item.goodsBean?.picUrl, binding.ivProduct)
    }
}
