package com.ch999.jiujibase.data

/** A store to pick up from. */
class StoreBean(
    var id: Int = 0,
    var name: String? = null,
    var address: String? = null,
    var distance: String? = null
)
