package com.ch999.jiujibase.data

/** The store's customer service that a chat is handed to. */
data class StoreCustomerService(
    var storeId: String? = null,
    var staffId: String? = null
)
