/*
 * Binds the points floor of the VIP club list (view type 4) from a VipClubBean.PointInfoBean
 * carried in the item's object field. Any other payload leaves the row unbound. createBinding
 * gives the content area a rounded left-to-right gradient once per inflated view. bindItem runs on
 * every bind and sets visibility, text and click handlers each time. The two constructor callbacks
 * let the host react to a tap on the points area and to the birthday image being shown with its
 * link.
 */
package com.ch999.user.adapter.provider

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import app.image.ImageLoaderHelper
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.util.JiujiTextUtils
import com.ch999.jiujibase.util.RouterUtils
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.lib.common.extension.setTextValue
import com.ch999.user.databinding.ItemVipIntegralBinding
import com.ch999.user.model.VipClubBean
import com.ch999.user.model.VipShowBean
import com.yy.mobile.rollingtextview.strategy.l_2

class IntegralFloorProvider(
    private val onIntegralClick: () -> Unit,
    private val highLightBirthday: (view: View, link: String?) -> Unit
): BaseVipProvider<ItemVipIntegralBinding>(4) {
    override fun bindItem(binding: ItemVipIntegralBinding, item: VipShowBean) {
        val point = item.`object` as? VipClubBean.PointInfoBean ?: return
        // Visibility is set in both branches because rows are recycled. Otherwise a row with no
        // birthday image could keep showing the previous one.
        if (!point.birthdayImage.isNullOrEmpty()) {
            binding.ivBirthday.visibility = View.VISIBLE
            ImageLoaderHelper.loadImage(binding.ivBirthday, point.birthdayImage)
            // The host callback runs on every bind and receives the image view and a link that may
            // be null.
            highLightBirthday(binding.ivBirthday, point.birthdayLink)
            binding.ivBirthday.setOnClickListener {
                RouterUtils.openLink(context, point.birthdayLink)
            }
        } else {
            binding.ivBirthday.visibility = View.GONE
        }
        // The duration is in milliseconds, so the points animation lasts two seconds. The
        // strategy, digit set and interpolator are configured before newPoints is passed in as a
        // string.
        binding.tvPoints.animationDuration = 2000L
        binding.tvPoints.charStrategy = l_2.e()
        binding.tvPoints.h("0123456789")
        binding.tvPoints.animationInterpolator = AccelerateDecelerateInterpolator()
        binding.tvPoints.r("${point.newPoints}", true)
        binding.tvPointInfo.setTextValue(point.pointInfo)
        val pointOver = point.pointOverVO
        // Comparing with true treats both a null pointOverVO and a null flag as hidden.
        if (pointOver?.isShow == true) {
            binding.tvPointOver.text = JiujiTextUtils.formatTexts(pointOver.texts, 11, 0)
            binding.tvPointOver.visibility = View.VISIBLE
        } else {
            binding.tvPointOver.visibility = View.GONE
        }
        binding.layoutIntegral.setOnClickListener {
            onIntegralClick.invoke()
        }
        binding.layoutEarnPoints.setOnClickListener {
            // The event is tracked only when pointInfo exactly equals this label, but the link
            // opens in every case.
            if (point.pointInfo == "领生日礼") {
                val args : MutableMap<String, String?> = LinkedHashMap()
                args.put("pointInfo", point.pointInfo)
                com.ch999.lib.statistics.StatisticsTracker.trackEvent("earnPoints", "", "赚积分", true, args);
            }
            RouterUtils.openLink(context, point.link)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemVipIntegralBinding {
        val binding = ItemVipIntegralBinding.inflate(inflater, parent, false)
        val drawable = RoundButtonDrawable()
        // 8dp is converted to pixels for the current screen density.
        drawable.cornerRadius = SizeUtils.dp2px(8f).toFloat()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        // The two colours run left to right across the rounded content background.
        drawable.setColors(intArrayOf(
            ColorUtils.string2Int("#FFF1E0"),
            ColorUtils.string2Int("#FFFFFF")
        ))
        binding.layoutContent.background = drawable
        return binding
    }

}
