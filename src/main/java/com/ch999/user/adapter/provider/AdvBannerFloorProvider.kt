/*
 * Renders a full-width advertisement carousel from the list of AdvertisementBean held in
 * VipShowBean.object. The binding is created with a default height of 40% of the screen width, and
 * the BGABanner adapter and delegate wired there load each image and route its link on tap. On
 * bind, the height may be recomputed from the first ad's "width,height" imageSize string, after
 * which mInit freezes it for every later bind of this provider instance.
 */
package com.ch999.user.adapter.provider

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.ch999.user.R
import com.ch999.user.databinding.ItemVipAdlistBinding
import com.ch999.user.model.VipClubBean
import com.ch999.user.model.VipShowBean
import com.scorpio.mylib.Routers.RouterHelper
import com.scorpio.mylib.utils.ImageLoadUtils
import com.tencent.bugly.crashreport.CrashReport
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AdvBannerFloorProvider : BaseVipProvider<ItemVipAdlistBinding>(6) {
    /**
     * Set once sizing has been attempted on a present imageSize and never cleared, so later data
     * with another aspect ratio keeps the first height.
     */
    private var mInit = false

    override fun onCreateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): ItemVipAdlistBinding {
        val binding = ItemVipAdlistBinding.inflate(layoutInflater, viewGroup, false)
        val screenWidthPixels = this.context.resources.displayMetrics.widthPixels
        val layoutParams = binding.bannerAdList.layoutParams
        // E.g. a 1080 px wide screen gives a 432 px default height until adjustBannerHeight
        // overrides it.
        layoutParams.height = (screenWidthPixels * 0.4f).toInt()
        binding.bannerAdList.layoutParams = layoutParams
        binding.bannerAdList.setAdapter(BGABanner.Adapter<ImageView, VipClubBean.AdvertisementBean> { banner, view, model, position ->
            loadBannerImage(
                banner,
                view,
                model,
                position
            )
        })
        binding.bannerAdList.setDelegate(BGABanner.Delegate<ImageView, VipClubBean.AdvertisementBean> { banner, view, model, position ->
            onBannerClick(
                banner,
                view,
                model,
                position
            )
        })
        return binding
    }

    override val setThemeBg: Boolean
        get() = true

    override fun onBindItem(binding: ItemVipAdlistBinding, item: VipShowBean) {
        // Anything that is not such a list becomes an empty list, which clears the banner.
        val datas =
            item.`object` as? List<VipClubBean.AdvertisementBean> ?: arrayListOf()
        adjustBannerHeight(binding.bannerAdList, datas)
        // Auto-scroll runs only with two or more slides; a single ad stays still.
        binding.bannerAdList.setAutoPlayAble(datas.size > 1)
        // The tips list is empty, so slides carry no caption text.
        binding.bannerAdList.setData(datas, arrayListOf<String>())
    }

    private fun adjustBannerHeight(
        banner: BGABanner,
        bannerlist: List<VipClubBean.AdvertisementBean>?
    ) {
        try {
            if (mInit) {
                return
            }
            // An empty list makes get(0) throw, which lands in the catch below; a missing or empty
            // imageSize skips sizing without setting mInit, so the next bind tries again.
            if (!TextUtils.isEmpty(bannerlist?.get(0)?.imageSize)) {
                val size = bannerlist?.get(0)?.imageSize
                val sizes = size!!.split(",").toTypedArray()
                // A value without a comma still sets mInit, which leaves the default height in
                // place for good.
                if (sizes.size > 1) {
                    val width = Integer.parseInt(sizes[0])
                    val height = Integer.parseInt(sizes[1])
                    val params = banner.layoutParams
                    // Rounds the ratio to two decimals with US symbols so the separator is always
                    // '.' and toFloat can parse it; e.g. "750,320" on a 1080 px screen gives
                    // 0.4266, then "0.43", then a height of 464.
                    val resultH = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(
                        height.toFloat() / width
                    ).toFloat()
                    val screenWidthPixels = this.context.resources.displayMetrics.widthPixels
                    params.height = (screenWidthPixels * resultH).toInt()
                    params.width = screenWidthPixels
                    banner.layoutParams = params
                }
                mInit = true
            }
        } catch (e: Exception) {
            // A non-numeric size part fails in parseInt before mInit is set, so it is reported
            // here, the height stays unchanged and the next bind retries.
            CrashReport.postException(
                4, "HeightParseExcpetion",
                e.message, e.localizedMessage, null
            )
            e.printStackTrace()
        }
    }

    private fun loadBannerImage(
        banner: BGABanner, iv: ImageView,
        model: VipClubBean.AdvertisementBean?,
        position: Int
    ) {
        // FIT_XY stretches the image to the banner bounds, which follow the ad's aspect ratio when
        // sizing succeeded.
        iv.scaleType = ImageView.ScaleType.FIT_XY
        ImageLoadUtils.displayImage(
            model?.image,
            iv, R.drawable.bitmap_defualt_bg
        )
    }

    private fun onBannerClick(
        banner: BGABanner, view: ImageView,
        bean: VipClubBean.AdvertisementBean?, position: Int
    ) {
        // 跳转到某一个轮播图对象
        if (bean != null) {
            // Ads with a null or empty link do nothing on tap; other links go through the router
            // with this provider's context.
            if (!TextUtils.isEmpty(bean.link)) {
                RouterHelper.RouterBuilder().setUrl(
                    bean.link
                ).setContext(this.context).go()
            }
        }
    }
}
