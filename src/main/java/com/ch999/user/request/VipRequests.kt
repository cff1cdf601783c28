/*
 * Sends GET requests to the membership and VIP endpoints under the shared base URL and passes each
 * response to the caller's callback once it arrives. Every method builds a fresh HttpRequest,
 * appends a fixed or version-chosen path, tags the request with a context or the topmost activity,
 * and then enqueues it. No state is shared between the methods, so they can be called in any
 * order.
 */
package com.ch999.user.request

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.jiujibase.util.DeviceUtil
import com.ch999.jiujibase.util.ListResultCallback
import com.ch999.jiujibase.util.ResultCallback
import com.ch999.user.model.ExchangeGoodsListEntity
import com.ch999.user.model.IphoneVipStatusBean
import com.ch999.user.model.MemberShipClassEntity
import com.ch999.user.model.MemberShipProductListEntity
import com.ch999.user.model.UserGlorySystemBean
import com.ch999.user.model.VipAdInfoEntity
import com.ch999.user.model.VipClubBean
import com.scorpio.baselib.http.HttpRequest
import config.ApiConfig

/**
 * Holds no fields, so one instance can serve any number of requests.
 */
class VipRequests {

    fun fetchIphoneVipStatus(
        context: Context?,
        callback: ResultCallback<IphoneVipStatusBean?>
    ) {
        // The context is forced non-null here, so a null argument throws NullPointerException
        // before the request is built or sent.
        HttpRequest()
            .get()
            .url(ApiConfig.getBaseUrl() + "iphoneVip/buyVipStatus/v2")
            .tag(context!!)
            .build()
            .enqueue(callback)
    }


    /**
     * 分页查询等级下面的会员福利
     */
    fun fetchWelfareProducts(
        context: Context,
        partitionId: Int,
        type: Int,
        page: Int,
        callback: ListResultCallback<MemberShipProductListEntity?>
    ) {
        // A type of -2 sends an empty type parameter, and any other value is sent as its decimal
        // text (for example, 5 sends "5"); pageSize is fixed at 20.
        HttpRequest()
            .get()
            .url(ApiConfig.getBaseUrl() + "pointsMall/userWelfare/product/v1")
            .addParam("partitionId", partitionId)
            .addParam("type", if (type == -2) "" else "" + type)
            .addParam("page", page)
            .addParam("pageSize", 20)
            .tag(context)
            .build()
            .enqueue(callback)
    }


    /**
     * 查询荣耀系统数据
     *
     * @param newTheme 是否使用新版荣耀系统
     */
    fun fetchUserGlorySystem(newTheme: Boolean, callback: ListResultCallback<UserGlorySystemBean?>) {
        // The tag is whichever activity is on top at call time; the v2 path is requested when
        // newTheme is true and v1 otherwise.
        val topAct = ActivityUtils.getTopActivity()
        //用户等级数据
        HttpRequest()
            .get()
            .url(ApiConfig.getBaseUrl()
                    + "userUpgrade/getUserGlorySystem/" + if (newTheme) "v2" else "v1")
            .tag(topAct)
            .build()
            .enqueue(callback)
    }


    /**
     * 查询VIP俱乐部数据
     */
    fun fetchVipClub(context: Context?, callback: ResultCallback<VipClubBean?>) {
        //VIP俱乐部数据
        HttpRequest()
            .get()
            .url(ApiConfig.getBaseUrl()
                    + if (DeviceUtil.isNewVersion()) "vipClub/index/v5" else "vipClub/index/v4")
            .tag(context!!)
            .build()
            .enqueue(callback)
    }

    /**
     * 查询会员等级分类
     */

    fun fetchMemberShipClasses(resultCallback: ListResultCallback<MemberShipClassEntity>) {
        // Unlike the other list queries, this callback's element type is non-nullable.
        HttpRequest()
            .get()
            .url(ApiConfig.getBaseUrl() + "pointsMall/userWelfare/partition/v1")
            .tag(ActivityUtils.getTopActivity())
            .build()
            .enqueue(resultCallback)
    }


    /**
     * 查询当前可兑积分换的商品数据
     */
    fun fetchExchangeGoods(callback: ListResultCallback<ExchangeGoodsListEntity?>) {
        // Tagged with the current top activity rather than a context supplied by the caller.
        HttpRequest()
            .get()
            .url(ApiConfig.getBaseUrl() + "vipClub/getExchangeGoods/v1")
            .tag(ActivityUtils.getTopActivity())
            .build()
            .enqueue(callback)
    }

    /**
     * 查询广告数据
     */
    fun fetchVipAdInfo(callback: ListResultCallback<VipAdInfoEntity?>) {
        // DeviceUtil.isNewVersion() picks the v3 ad list path when true and v2 otherwise, the same
        // check that picks the VIP club index version.
        HttpRequest()
            .get()
            .url(ApiConfig.getBaseUrl() + if (DeviceUtil.isNewVersion()) "vipClub/getAdInfoList/v3" else "vipClub/getAdInfoList/v2")
            .tag(ActivityUtils.getTopActivity())
            .build()
            .enqueue(callback)
    }


}
