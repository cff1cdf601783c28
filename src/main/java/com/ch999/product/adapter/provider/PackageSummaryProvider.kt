/*
 * Binds a PackageSummaryItem into three texts: the number of goods in the package, the package
 * price in red bold, and the original price struck through. The package price is the original
 * price less any positive reduction.
 */
package com.ch999.product.adapter.provider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.jiujibase.util.DeviceUtil
import com.ch999.lib.view.recyclerview.provider.ViewBindingItemProvider
import com.ch999.product.R
import com.ch999.product.adapter.PackageSummaryItem
import com.ch999.product.databinding.ItemRecommendPackageSummartyBinding

class PackageSummaryProvider : ViewBindingItemProvider<ItemRecommendPackageSummartyBinding, PackageSummaryItem>(
    2,
) {

    override val itemDataClass: Class<PackageSummaryItem>
        get() = PackageSummaryItem::class.java

    /**
     * If the reduction is above zero, the difference is formatted, so "199" less "20" gives 179.0.
     * Otherwise the price string is formatted as given.
     */
    private fun formatPrice(reducePrice: String, price: String): CharSequence {
        return if (DeviceUtil.toDouble(reducePrice) > 0) {
            DeviceUtil.formatPriceText(
                (DeviceUtil.toDouble(price) - DeviceUtil.toDouble(reducePrice)).toString()
            )
        } else {
            DeviceUtil.formatPriceText(price)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRecommendPackageSummartyBinding {
        return ItemRecommendPackageSummartyBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        binding: ItemRecommendPackageSummartyBinding,
        item: PackageSummaryItem
    ) {

        // A null package or goods list shows a count of 0.
        binding.tvCount.text = "共 " + (item.packageBean?.goodsList?.size ?: 0) + " 件"

        // SpanUtils styles only the last appended span, so the colour and bold apply to the price
        // and not to the label.
        SpanUtils.with(binding.tvPackagePrice)
            .append("套餐价")
            .append("¥" + formatPrice(item.packageBean?.reducedPrice ?: "", item.packageBean?.originalPrice ?: ""))
            .setForegroundColor(ColorUtils.getColor(R.color.color_f21c1c)).setBold().create()
        // The strikethrough covers only the "¥" price part. A missing original price leaves a bare
        // "¥".
        SpanUtils.with(binding.tvOriginalPrice)
            .append("原价")
            .append("¥" + (item.packageBean?.originalPrice ?: ""))
            .setStrikethrough().create()
    }
}
