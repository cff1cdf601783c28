/*
 * Fetches a store's location through TopicDataControl and publishes the outcome on a single
 * LiveData, which observers read through getShopInfoResult. Each loadShopLocation call replaces
 * the previous value, and both a null result and a request error become failure data, each with
 * its own message.
 */
package com.ch999.topic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.ResultCallback
import com.ch999.topic.model.ShopLocationInfoBean
import control.TopicDataControl
import okhttp3.Call

class TopicViewModel : ViewModel() {

    /**
     * Created on the first loadShopLocation call, not when the ViewModel is built.
     */
    private val dataControl by lazy {
        TopicDataControl()
    }

    // 查询店铺位置结果
    private val shopInfoResult = MutableLiveData<BaseObserverData<ShopLocationInfoBean>>()

    /**
     * Hands out the mutable instance itself, not a read-only view.
     */
    fun getShopInfoResult(): MutableLiveData<BaseObserverData<ShopLocationInfoBean>> {
        return shopInfoResult
    }

    // 查询店铺坐标
    fun loadShopLocation(storeId: String, xtenant: String?) {
        dataControl.getStoreLocation(storeId, xtenant, object :
            ResultCallback<ShopLocationInfoBean>(ActivityUtils.getTopActivity()) {
            override fun onSucc(
                bean: ShopLocationInfoBean?,
                extra: String?,
                error: String?,
                id: Int
            ) {
                if (bean == null) {
                    // A successful response with no bean is still reported as a failure.
                    shopInfoResult.value = BaseObserverData.obtainFailData("没有查询到门店位置信息")
                } else {
                    shopInfoResult.value = BaseObserverData.obtainSuccData(bean)
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                shopInfoResult.value = BaseObserverData.obtainFailData("获取门店位置信息失败")
            }
        })
    }
}
