/*
 * Handles a login check for a booking reminder: when logged in, asks the listener to set a
 * reminder if none exists, otherwise shows a tips dialog linking to the member booking page on the
 * configured host. False does nothing.
 */
package com.ch999.product.helper

import com.ch999.product.data.DetailNoCacheEntity
import config.HostConfig
import listener.InteractionListener

/**
 * 提醒预约回调
 */
class RemindBookingCallback(
    private val cityStock: DetailNoCacheEntity.CityStockBean,
    private val interactionListener: InteractionListener?
) : (Boolean) -> Unit {
    override fun invoke(isLogin: Boolean) {
        if (isLogin) {
            if (!cityStock.isRemind) {
                // 未设置提醒
                interactionListener?.onRemind()
            } else {
                // 已提醒，显示温馨提示
                interactionListener?.showTipsDialog(
                    "温馨提示",
                    "您已经预约过此商品，开抢前5分钟将提醒您",
                    "我的预约",
                    HostConfig.getHost() + "/member/mybooking",
                    "知道了"
                )
            }
        }
    }
}
