/*
 * Plain holders with no logic; RecommendPackageAndItem carries no data, and the divider keeps its
 * colour, two radii and width as given.
 */
package com.ch999.product.adapter

import com.ch999.product.data.RecommendPackageBean

/** Rows of the recommended package list, one class per row type. */
class PackageProductItem(val goodsBean: RecommendPackageBean.GoodsBean?)

class RecommendPackageAndItem

class PackageSummaryItem(val packageBean: RecommendPackageBean?)

class PackageDividerItem(val bgColor: Int, val smallRadius: Float, val largeRadius: Float, val width: Int)
