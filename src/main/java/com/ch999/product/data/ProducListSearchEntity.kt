/*
 * Nested search result: product holds a list of entries with ppid, name and hint tags, and every
 * field defaults to null.
 */
package com.ch999.product.data

import com.ch999.jiujibase.data.HintTag

data class ProducListSearchEntity(var product: ProductBean? = null) {
    data class ProductBean(var list: List<PorductListEntity>? = null) {
        data class PorductListEntity(
            var ppid: String? = null,
            var name: String? = null,
            var loadedHintTags: List<HintTag>? = null
        )
    }
}
