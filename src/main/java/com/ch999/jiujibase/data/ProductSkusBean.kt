package com.ch999.jiujibase.data

/** One sku (ppid) of a product: the spec values (detailIds) it is made of and its stock. */
data class ProductSkusBean(
    var ppid: Int = 0,
    var detailIds: List<Int> = emptyList(),
    var stock: Int = 0
)
