/*
 * Issues two GET requests for the store picker, each on the host current at call time, tagged with
 * the calling context and reporting to the given callback.
 */
package com.ch999.jiujibase.request

import android.content.Context
import com.ch999.jiujibase.util.ResultCallback
import com.scorpio.baselib.http.HttpRequest
import config.HostConfig

/** Areas and stores for the store picker. */
class StoreRequest {
    /** The area tree, from the provinces down; [level] is the top level asked for. */
    fun <T> getProvinces(context: Context, level: Int, callback: ResultCallback<T>) {
        // The call returns at once, and the area list arrives through callback.
        HttpRequest().get()
            .url("${HostConfig.getHost()}/web/api/area/list/v1")
            .tag(context)
            .addParam("level", level)
            .build()
            .enqueue(callback)
    }

    /** The stores of a city matching [keyword], those near lng/lat listed apart. */
    fun <T> getStores(
        context: Context,
        cityId: String,
        lng: String,
        lat: String,
        keyword: String,
        callback: ResultCallback<T>
    ) {
        // Every parameter is non-null, so callers lacking a keyword or a position must pass a
        // string such as "", never null.
        HttpRequest().get()
            .url("${HostConfig.getHost()}/web/api/store/list/v1")
            .tag(context)
            .addParam("cityId", cityId)
            .addParam("lng", lng)
            .addParam("lat", lat)
            .addParam("keyword", keyword)
            .build()
            .enqueue(callback)
    }
}
