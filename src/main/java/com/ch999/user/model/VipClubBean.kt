/*
 * Mirrors the VIP club page data: ads, the points block, a more-welfare button and menu entries,
 * all nullable or zero by default. PointInfoBean and PointOverVO feed IntegralInfoBean.convert,
 * which reads newPoints, pointInfo, link and the over-points flag and texts.
 */
package com.ch999.user.model

class VipClubBean {
    var advertisement: List<AdvertisementBean>? = null
    var pointInfo: PointInfoBean? = null
    var moreWelfareButton: MoreWelfareButton? = null
    var menu: List<MenuBean>? = null

    class AdvertisementBean {
        var image: String? = null
        var link: String? = null
        /** "width,height" of the image. */
        var imageSize: String? = null
    }

    class PointInfoBean {
        var newPoints: Int = 0
        var pointInfo: String? = null
        var link: String? = null
        var birthdayImage: String? = null
        var birthdayLink: String? = null
        var pointOverVO: PointOverVO? = null
    }

    class PointOverVO {
        var isShow: Boolean = false
        var texts: List<String>? = null
    }

    class MoreWelfareButton {
        var name: String? = null
        var url: String? = null

        /**
         * True only when both name and url are null or empty; either one alone makes the button
         * non-empty.
         */
        fun isEmpty(): Boolean = name.isNullOrEmpty() && url.isNullOrEmpty()
    }

    class MenuBean {
        var title: String? = null
        var image: String? = null
        var link: String? = null
    }
}
