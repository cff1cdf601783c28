/*
 * Every field is nullable, including the goods list; PackageProductItem and PackageSummaryItem
 * wrap these objects.
 */
package com.ch999.product.data

/** A recommended package: its goods and prices as the server sends them (text). */
data class RecommendPackageBean(
    var originalPrice: String? = null,
    var reducedPrice: String? = null,
    var goodsList: List<GoodsBean>? = null
) {
    data class GoodsBean(var ppid: String? = null, var picUrl: String? = null)
}
