/*
 * When invoked with true, opens the ReceiveAddress route from the helper's context with
 * isAddNewAddress=true in the bundle; false does nothing.
 */
package com.ch999.product.helper

import android.os.Bundle

import com.ch999.jiujibase.util.RouterUtils

/**
 * 收货地址回调
 */
class ReceiveAddressCallback(
    private val helper: ProductChosenDialogHelper
) : (Boolean) -> Unit {
    override fun invoke(isRefresh: Boolean) {
        if (isRefresh) {
            val bundle = Bundle()
            bundle.putBoolean("isAddNewAddress", true)
            RouterUtils.navigate(helper.context, "ReceiveAddress", bundle)
        }
    }
}
