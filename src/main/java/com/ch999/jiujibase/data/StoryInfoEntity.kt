package com.ch999.jiujibase.data

/** The stores of a city: the ones near the user, then all of them. */
class StoryInfoEntity(
    var nearStore: List<StoreBean>? = null,
    var allStore: List<StoreBean>? = null
)
