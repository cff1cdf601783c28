/*
 * Supplies real-name invoice details for an order. applyStockState opens a dialog, and each
 * confirmation replaces the stored record, which then drives invoiceText, isEmptyRealName and
 * fillCommitOrder. Until a confirmation happens, the text is empty and fillCommitOrder leaves the
 * order unchanged.
 */
package com.ch999.cart.helper

import androidx.fragment.app.FragmentActivity
import com.ch999.cart.model.CommitOrderEntity
import com.ch999.cart.model.StockStateTimeData
import com.ch999.jiujibase.data.RealNameData
import com.ch999.jiujibase.view.dialog.realname.RealNameDialogFragment

class RealNameInvoiceInfo(
    private val activity: FragmentActivity,
    private val onConfirm: ((RealNameData) -> Unit)?
) : InvoiceInfoSource {
    private var filledRealNameData: RealNameData? = null

    override val invoiceText: String
        get() = filledRealNameData?.realName ?: ""

    override fun fillCommitOrder(commitOrderEntity: CommitOrderEntity) {
        filledRealNameData?.let {
            commitOrderEntity.invoiceTitle = it.realName
            commitOrderEntity.invoiceIdCard = it.idCard
            commitOrderEntity.invoiceContactMobile = it.phone
            commitOrderEntity.invoiceReceivedEmail = it.email
            commitOrderEntity.realNameId = it.id
        }
    }

    override val isEmptyRealName: Boolean
        get() = filledRealNameData?.realName.isNullOrEmpty()

    override fun applyStockState(data: StockStateTimeData?) {
        // Falls back to empty data when the stock state carries no invoice info. The last
        // confirmed record is attached before the dialog opens.
        val invoiceInfo = data?.governmentCouponInfo?.invoiceInfo ?: RealNameData.newEmptyData()
        invoiceInfo.filledRealNameData = filledRealNameData
        invoiceInfo.invoiceTip = data?.governmentCouponInfo?.invoiceTip
        RealNameDialogFragment.show(activity, invoiceInfo) { realNameData, _, complete ->
            filledRealNameData = realNameData
            onConfirm?.invoke(realNameData)
            complete()
        }
    }
}
