package com.ch999.cart.model

/** The order submit request's invoice fields. */
class CommitOrderEntity(
    var invoiceTitle: String? = null,
    var invoiceIdCard: String? = null,
    var invoiceContactMobile: String? = null,
    var invoiceReceivedEmail: String? = null,
    var realNameId: Int = 0
)
