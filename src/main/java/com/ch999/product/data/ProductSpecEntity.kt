/*
 * All fields have defaults, so each class can be built with no arguments; getSpecStatus matches
 * TipsBean ppid against sku ppids to pick a tip.
 */
package com.ch999.product.data

/** The product's specs: one SkuBean per spec (colour, memory...), one ListBeanX per value. */
data class ProductSpecEntity(var sku: List<SkuBean>? = null) {

    data class SkuBean(
        var standId: Int = 0,
        var title: String = "",
        var list: List<ListBeanX> = emptyList()
    ) {
        /**
         * Mutable per-value state: enable starts true and selected false, and each value may carry
         * one tips text plus a per-sku tipsList.
         */
        data class ListBeanX(
            var standId: Int = 0,
            var detailId: Int = 0,
            var ppid: Int = 0,
            var value: String = "",
            var rank: Int = 0,
            var enable: Boolean = true,
            var selected: Boolean = false,
            var tips: String? = null,
            var tipsList: List<TipsBean>? = null,
            var diy: Boolean = false
        )
    }

    /** The tip of one sku (ppid) that holds this value. */
    data class TipsBean(var ppid: Int = 0, var tips: String? = null)
}
