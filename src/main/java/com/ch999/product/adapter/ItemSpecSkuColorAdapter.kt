/*
 * Stateless checks for a product's spec picker. getSpecStatus says whether a spec value can be
 * combined with the values chosen for the other specs, and isBackOrder looks one sku up by ppid.
 */
package com.ch999.product.adapter

import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.product.data.ProductSpecEntity

class ItemSpecSkuColorAdapter {

    companion object {

        /**
         * State of spec value detailId (of spec standId) combined with the values chosen for the
         * other specs: isEnable when some sku holds the combination, isBackOrder when every such
         * sku is out of stock, tips from tipsList for the first such sku. Without skuList the
         * selected skus are searched.
         */
        @JvmStatic
        fun getSpecStatus(
            selectedSpecs: Map<Int, Int>,
            selectedSkus: List<ProductSkusBean>,
            skuList: List<ProductSkusBean>?,
            standId: Int,
            detailId: Int,
            tipsList: List<ProductSpecEntity.TipsBean>?
        ): Map<String, Any> {
            // Swaps this spec's own choice for detailId: selected {1 to 10, 2 to 20}, standId 2,
            // detailId 21 gives wanted [10, 21].
            val wanted = selectedSpecs.filterKeys { it != standId }.values + detailId
            // Empty lists give no match, so isEnable and isBackOrder are both false.
            val matched = (skuList ?: selectedSkus).filter { it.detailIds.containsAll(wanted) }
            // The first matched sku with a non-null tip wins; with none, tips is an empty string.
            val tips = matched.firstNotNullOfOrNull { sku -> tipsList?.firstOrNull { it.ppid == sku.ppid }?.tips } ?: ""
            return mapOf(
                "isEnable" to matched.isNotEmpty(),
                "isBackOrder" to (matched.isNotEmpty() && matched.all { it.stock <= 0 }),
                "tips" to tips
            )
        }

        /** True when the sku ppid is in the list and out of stock. */
        @JvmStatic
        fun isBackOrder(skuList: List<ProductSkusBean>?, ppid: Int): Boolean {
            // A null list or unknown ppid counts as not back-ordered.
            val sku = skuList?.firstOrNull { it.ppid == ppid } ?: return false
            return sku.stock <= 0
        }
    }
}
