/*
 * Nests DiscountDetailBean inside CartArrivalData and GovInfoBean inside that; every field is
 * nullable and defaults to null, so readers must check each level.
 */
package com.ch999.cart.model

class CartArrivalData(var discountDetail: DiscountDetailBean? = null) {
    class DiscountDetailBean(var govInfo: GovInfoBean? = null)

    /** The government subsidy price line. */
    class GovInfoBean(
        var haveGov: Boolean? = null,
        var tips: String? = null,
        var onHandPrice: String? = null,
        var originPrice: String? = null,
        var discountPrice: String? = null
    )
}
