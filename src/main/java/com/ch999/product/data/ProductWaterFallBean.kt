/*
 * One waterfall product card; ppid defaults to an empty string and the other fields to null.
 */
package com.ch999.product.data

import com.ch999.jiujibase.data.HintTag
import com.ch999.jiujibase.data.ProductMainImageMarkBean

data class ProductWaterFallBean(
    var ppid: String = "",
    var name: String? = null,
    var loadedHintTags: List<HintTag>? = null,
    var mainImageMark: ProductMainImageMarkBean? = null
)
