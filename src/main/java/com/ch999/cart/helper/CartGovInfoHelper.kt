package com.ch999.cart.helper

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.u_2
import com.ch999.cart.R
import com.ch999.cart.model.CartArrivalData

class CartGovInfoHelper {
    fun bindGovInfo(view: View?, data: CartArrivalData?) {
        val tvCartTotalPrice = view?.findViewById<TextView>(R.id.cart_total_price)
        val tvCartOffers = view?.findViewById<TextView>(R.id.cart_total_offers)
        val tvGovTips = view?.findViewById<TextView>(R.id.tvGovTips)

        val govInfo = data?.discountDetail?.govInfo
        val haveGov = govInfo?.haveGov == true
        // Set before the early return so the tips line is hidden whenever there is no gov info or
        // its tips are empty.
        tvGovTips?.isVisible = haveGov && !govInfo?.tips.isNullOrEmpty()
        // Without gov info the price and offers views are left exactly as they were.
        if (!haveGov || govInfo == null) {
            return
        }

        if (tvCartTotalPrice != null) {
            tvCartTotalPrice.isVisible = true
            SpanUtils.b0(tvCartTotalPrice)
                .a("¥")
                .E(12, true)
                .t()
                .G(u_2.a(R.color.colorPrimary))
                .a(govInfo.onHandPrice ?: "")
                .E(16, true)
                .t()
                .G(u_2.a(R.color.colorPrimary))
                .p()
        }

        tvGovTips?.text = govInfo.tips ?: ""

        if (tvCartOffers != null) {
            // The offers line is visible only when discountPrice is non-empty, though its text is
            // still rebuilt either way.
            val es = govInfo.discountPrice.orEmpty().isNotEmpty()
            tvCartOffers.isVisible = es
            SpanUtils.b0(tvCartOffers)
                .a("¥${govInfo.originPrice}")
                .R()
                .G(u_2.a(R.color.color_999))
                .a("  优惠减：")
                .a("¥${govInfo.discountPrice}")
                .t()
                .G(u_2.a(R.color.color_999))
                .p()
        }

    }
}
