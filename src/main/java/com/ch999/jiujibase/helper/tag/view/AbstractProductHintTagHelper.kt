/*
 * Fetches per-product logistics labels and main-image marks for the rows of a list adapter and
 * merges them back into those rows. bindHintTags collects each item's ppid through getProductPpid,
 * joins them into one parameter and starts both requests, which run independently. Each response
 * is matched to rows by ppid, not by position, against adapter.data as it stands when the response
 * arrives. Matched rows are updated, then re-set with setData so they redraw. Subclasses supply
 * the ppid lookup and tag application, and may enable the mark request and override its skip rule.
 */
package com.ch999.jiujibase.helper.tag.view

import com.ch999.jiujibase.RxTools.location.LocationHelper
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.HintTag
import com.ch999.jiujibase.data.ProductMainImageMarkBean
import com.ch999.jiujibase.helper.tag.model.data.TimelinessLabelItemData
import com.ch999.jiujibase.helper.tag.model.data.TimelinessLabelsData
import com.ch999.jiujibase.util.DeviceUtil
import com.ch999.lib.common.provider.JiujiContextProvider
import com.ch999.lib.jiujihttp.callback.ResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import config.HostConfig
import jiujihttp.JiujiHttp
import java.lang.reflect.Type

abstract class AbstractProductHintTagHelper<T> : ProductHintTagHelper<T> {

    /**
     * Off by default, so loadMainImageMarks returns early and only the logistics request is made
     * unless a subclass overrides this.
     */
    open val needMainImgMark: Boolean = false

    override fun bindHintTags(data: List<T>?, adapter: BaseQuickAdapter<T, *>) {
        if (!DeviceUtil.isRequestEnabled()) return
        val productData = data ?: return
        val ppids = productData
            .mapNotNull { getProductPpid(it) }
        if (ppids.isEmpty()) return
        // Items with a null ppid are dropped first, so ppids 101, null, 102 give the parameter
        // "101,102".
        val ppid = ppids.joinToString(",")
        loadLogisticsLabels(ppid, adapter)
        loadMainImageMarks(ppid, adapter)
    }

    fun loadLogisticsLabels(ppid: String, adapter: BaseQuickAdapter<T, *>) {

        // Checked again here because this method is public and can be called without going through
        // bindHintTags.
        if(!DeviceUtil.isRequestEnabled()) return

        val context = JiujiContextProvider.getApplication()

        JiujiHttp.requestWithClass(TimelinessLabelsData::class.java, HostConfig.getBaseUrl() + "nc/products/getLogisticsInfo/v1")
            .addParam("ppids", ppid).addParam("position", if (LocationHelper.isLocationAvailable(context)) {
                BaseInfo.getInstance(context).info.getLngLatStr()
            } else "")
            .enqueue(object :
            ResultCallback<TimelinessLabelsData>() {
            override fun onSuccess(tagData: TimelinessLabelsData) {
                super.onSuccess(tagData)
                attachTimelinessLabels(adapter, tagData.timelinessLabels)
            }
        })
    }

    private fun loadMainImageMarks(ppid: String, adapter: BaseQuickAdapter<T, *>) {
        if (!DeviceUtil.isRequestEnabled() || !needMainImgMark) return
        val context = JiujiContextProvider.getApplication()
        val url = HostConfig.getBaseUrl() + "nc/products/getMainMarkMessage/v1"
        val type: Type = object : TypeToken<List<ProductMainImageMarkBean>>() {}.type
        JiujiHttp.requestWithType<List<ProductMainImageMarkBean>>(
            url,
            type
        )
            .addParam("ppids", ppid)
            .addParam("position", if (LocationHelper.isLocationAvailable(context)) {
                BaseInfo.getInstance(context).info.getLngLatStr()
            } else "")
            .enqueue(object :
            ResultCallback<List<ProductMainImageMarkBean>>() {

            override fun onSuccess(tagData: List<ProductMainImageMarkBean>) {
                attachMainImageMarks(adapter, tagData)
            }
        })

    }

    private fun attachTimelinessLabels(adapter: BaseQuickAdapter<T, *>?, list: List<TimelinessLabelItemData>?) {
        if (adapter == null || list == null) return
        val adapterData = adapter.data
        if (adapterData.isNullOrEmpty()) return
        
        for (i in adapterData.indices) {
            val item = adapterData[i]
            val ppid = getProductPpid(item)
            if (ppid.isNullOrEmpty()) continue
            // If the response lists a ppid more than once, only its first entry is used, and every
            // row sharing that ppid gets that entry.
            val matched = list.firstOrNull { it.ppid == ppid } ?: continue
            // Rows whose matched entry has no hintTag are left untouched and are not redrawn.
            matched.hintTag?.let { 
                applyHintTags(item, listOf(it))
                adapter.setData(i, item)
            }
        }
    }

    private fun attachMainImageMarks(adapter: BaseQuickAdapter<T, *>?, list: List<ProductMainImageMarkBean>?) {
        if (adapter == null || list == null) return
        val adapterData = adapter.data
        if (adapterData.isNullOrEmpty()) return
        for (i in adapterData.indices) {
            val item = adapterData[i]
            val ppid = getProductPpid(item)
            if (ppid.isNullOrEmpty()) continue
            val matched = list.firstOrNull { it.ppid == ppid } ?: continue
            // When true, the item is refreshed even if it carries no mark data
            if (!isMainImageMarkSkipped(item, matched)
                && (matched.mainImageTemplate == null || matched.mainImageTemplate?.isDataEmpty == true)
                && matched.mainImageMarkBO?.isDataNotEmpty != true) {
                // Reached only when the hook declines and neither the template nor the mark holds
                // data, so the row is not redrawn.
                continue
            }
            // Prices from the response entry are copied into the mark object only when that object
            // holds data.
            matched.mainImageMarkBO?.takeIf { it.isDataNotEmpty }?.apply {
                this.areaPrice = matched.areaPrice
                this.onHandPrice = matched.onHandPrice
            }

            adapter.setData(i, item)
        }
    }

    /**
     * Returning false keeps the data check above in force for every matched row.
     */
    open fun isMainImageMarkSkipped(item: T, specialPriceBean: ProductMainImageMarkBean) : Boolean {
        return false
    }
    
    /**
     * Used both to build the request parameter and to match response entries back to rows; rows
     * with a null or empty ppid are skipped when matching.
     */
    abstract fun getProductPpid(item: T): String?

    abstract fun applyHintTags(item: T, tags: List<HintTag>)

}
