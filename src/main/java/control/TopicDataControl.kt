/*
 * Issues store-location lookups through the older HttpRequest stack against the current host.
 */
package control

import com.ch999.jiujibase.util.ResultCallback
import com.ch999.topic.model.ShopLocationInfoBean
import com.scorpio.baselib.http.OkHttpUtils
import config.HostConfig

class TopicDataControl {
    /** Looks up a store's position; [xtenant] is sent only when given. */
    fun getStoreLocation(storeId: String, xtenant: String?, callback: ResultCallback<ShopLocationInfoBean>) {
        // The query carries storeId first, then xtenant; the shared client adds the common
        // headers, and the callback runs on the main thread.
        val builder = OkHttpUtils().get()
            .url("${HostConfig.getHost()}/web/api/store/location/v1")
            .addParam("storeId", storeId)
        if (!xtenant.isNullOrEmpty()) builder.addParam("xtenant", xtenant)
        builder.build().enqueue(callback)
    }
}
