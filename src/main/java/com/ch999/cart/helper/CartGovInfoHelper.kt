/*
 * Renders the government subsidy part of the cart summary. When the arrival data reports a
 * subsidy, the total-price view shows the on-hand price, the tips view shows the subsidy tips, and
 * the offers view shows the struck-through original price followed by the discount amount.
 */
package com.ch999.cart.helper

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.ch999.cart.R
import com.ch999.cart.model.CartArrivalData

class CartGovInfoHelper {
    fun bindGovInfo(view: View?, data: CartArrivalData?) {
        val tvCartTotalPrice = view?.findViewById<TextView>(R.id.cart_total_price)
        val tvCartOffers = view?.findViewById<TextView>(R.id.cart_total_offers)
        val tvGovTips = view?.findViewById<TextView>(R.id.tvGovTips)

        val govInfo = data?.discountDetail?.govInfo
        val haveGov = govInfo?.haveGov == true
        // Tips show only when a subsidy exists and its tips are non-empty. This runs before the
        // early return, so the tips view is hidden for data without a subsidy, while the price and
        // offers views keep whatever state they had.
        tvGovTips?.isVisible = haveGov && !govInfo?.tips.isNullOrEmpty()
        // The null check is needed even though haveGov implies a non-null govInfo, because it lets
        // the compiler smart-cast govInfo for the code below.
        if (!haveGov || govInfo == null) {
            return
        }

        if (tvCartTotalPrice != null) {
            tvCartTotalPrice.isVisible = true
            SpanUtils.with(tvCartTotalPrice)
                .append("¥")
                .setFontSize(12, true)
                .setBold()
                .setForegroundColor(ColorUtils.getColor(R.color.colorPrimary))
                .append(govInfo.onHandPrice ?: "")
                .setFontSize(16, true)
                .setBold()
                .setForegroundColor(ColorUtils.getColor(R.color.colorPrimary))
                .create()
        }

        tvGovTips?.text = govInfo.tips ?: ""

        if (tvCartOffers != null) {
            // The offers view is hidden when discountPrice is null or empty, but its text is still
            // rebuilt.
            tvCartOffers.isVisible = govInfo.discountPrice.orEmpty().isNotEmpty()
            SpanUtils.with(tvCartOffers)
                .append("¥${govInfo.originPrice}")
                .setStrikethrough()
                .setForegroundColor(ColorUtils.getColor(R.color.color_999))
                .append("  优惠减：")
                .append("¥${govInfo.discountPrice}")
                .setBold()
                .setForegroundColor(ColorUtils.getColor(R.color.color_999))
                .create()
        }

    }
}
