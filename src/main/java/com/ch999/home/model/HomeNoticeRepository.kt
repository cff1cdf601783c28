/*
 * Issues the home page's popup and notice requests: a GET confirming the popup, tagged with the
 * context and reported through the caller's callback; a popup-window fetch whose result is posted
 * into a LiveData; and a fire-and-forget price-protect notice POST.
 */
package com.ch999.home.model

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ch999.home.model.bean.HomePopupWindow
import com.ch999.jiujibase.request.BaseRequest
import com.ch999.jiujibase.util.ResultCallback
import com.ch999.lib.jiujihttp.callback.EmptyCallback
import com.scorpio.baselib.http.HttpRequest

import config.HostConfig
import jiujihttp.JiujiHttp

class HomeNoticeRepository : BaseRequest() {

    /**
     * Three-second timeout, applied only to the popup-window fetch.
     */
    private val timeOut = 3000L

    fun confirmPopupWindow(context: Context, callback: ResultCallback<String>) {
        HttpRequest().get()
            .url("${getHost()}/web/api/popWindow/indexConfirm")
            .tag(context)
            .build()
            .enqueue(callback)
    }

    fun loadPopupWindows(isFirstIn: Boolean, liveData: MutableLiveData<Result<HomePopupWindow>>) {
        JiujiHttp.request(
            HomePopupWindow::class.java,
            "${HostConfig.getBaseUrl()}homepage/pop-up/windows"
        )
            .timeout(timeOut)
            .param("isFirstIn", if (isFirstIn) 1 else 0)
            .enqueueTo(
                liveData
            )
    }

    fun postPriceProtectNotice(noticeType: Int) {
        // The response goes to an EmptyCallback, so callers learn nothing of success or failure.
        JiujiHttp.postRequest(
            Any::class.java,
            "${getHost()}/cloudapi_nc/huishou/api/cloud/recycle/priceProtectNoticeCallBack/v1"
        )
            .header("xservicename", "huishou-9ji")
            .bodyParam("noticeType", noticeType)
            .enqueue(EmptyCallback())
    }
}
