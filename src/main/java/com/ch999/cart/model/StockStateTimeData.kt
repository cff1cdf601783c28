/*
 * The data tree for the order confirm page. Every top-level part is nullable and stays null when
 * absent. Inside it, ProductGroupBean lists default to empty and ExpressBean's expressType to a
 * fresh object, so readers need no null check there. PayBean, ExpressBean and
 * AppointToShopTimeBean are nested types only, not fields of the root.
 */
package com.ch999.cart.model

import com.ch999.jiujibase.data.RealNameData
import com.ch999.jiujibase.model.DialogBean

/** The order confirm page's stock, delivery and payment state. */
class StockStateTimeData(
    var product: List<ProductGroupBean>? = null,
    var expressFee: ExpressFeeBean? = null,
    var dialogInfo: DialogBean? = null,
    var governmentCouponInfo: GovernmentCouponInfoBean? = null
) {
    class ProductGroupBean(var product: List<ProductBean> = emptyList())

    class ProductBean(
        var basketId: Int = 0,
        var preferentialInformation: PreferentialInformationBean? = null
    )

    /**
     * Nullable Boolean: null means the flag was absent, which is not the same as false.
     */
    class PreferentialInformationBean(var isUsed: Boolean? = null)

    class ExpressFeeBean(var realNameInfo: RealNameInfoBean? = null)

    class RealNameInfoBean(var text: String? = null, var link: String? = null)

    class GovernmentCouponInfoBean(
        var invoiceInfo: RealNameData? = null,
        var invoiceTip: String? = null
    )

    class PayBean(
        var id: Int = 0,
        var name: String? = null,
        var icon: String? = null,
        var isEnable: Boolean? = null,
        var isSelected: Boolean? = null
    )

    class ExpressBean(
        var expressType: ExpressTypeBean = ExpressTypeBean(),
        var estimateArriveTime: String? = null,
        var estimateSendTime: String? = null,
        var expectTimeTag: String? = null,
        var immediateExpectTimeTag: String? = null,
        var immediateExpectTimeTagIcon: String? = null,
        var immediateEstimateArriveTime: String? = null,
        var immediateEstimateArriveTimeTip: String? = null,
        var isShipImmediately: Boolean = true
    )

    /** type 1: the icon stands in for an empty tag; -1: shows the estimated send time. */
    class ExpressTypeBean(var type: Int = 0, var label: String? = null, var icon2: String? = null)

    /** One day of appointment times and its slots. */
    class AppointToShopTimeBean(var label: String? = null, var item: List<ItemBeanX>? = null) {
        /**
         * label is the text shown for a slot, which the appointment dialog displays; value travels
         * with it to the selection callback.
         */
        class ItemBeanX(var label: String? = null, var value: String? = null)
    }
}
