/*
 * Implementations expose invoice text and a missing-real-name flag, fill a CommitOrderEntity, and
 * accept stock state that may be null.
 */
package com.ch999.cart.helper

import com.ch999.cart.model.CommitOrderEntity
import com.ch999.cart.model.StockStateTimeData

/** Where the order confirm page gets its invoice holder from. */
interface InvoiceInfoSource {
    val invoiceText: String
    val isEmptyRealName: Boolean
    fun fillCommitOrder(commitOrderEntity: CommitOrderEntity)
    fun applyStockState(data: StockStateTimeData?)
}
