package com.ch999.topic.model

/** A store's position, as the server sends it. */
data class ShopLocationInfoBean(
    var storeId: String? = null,
    var address: String? = null,
    var lng: Double = 0.0,
    var lat: Double = 0.0
)
