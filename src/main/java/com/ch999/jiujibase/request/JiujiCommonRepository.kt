/*
 * Sends the app's shared network requests and hands each result back only through what the caller
 * passes in. The basket count goes through OkHttpUtils, and its result lands in a LiveData. Page
 * configs and theme settings are fetched through JiujiHttp into DataCallbacks, and a theme save is
 * posted the same way. File uploads are built with FileUploader. None of the methods here touch
 * fields of this class.
 */
package com.ch999.jiujibase.request

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import apihost.ApiHost
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.data.DiyBasketData
import com.ch999.jiujibase.data.ThemeSettingBean
import com.ch999.jiujibase.model.PageConfigBean
import com.ch999.jiujibase.util.JiujiCallback
import com.ch999.lib.jiujihttp.callback.DataCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.upload.library.FileUploader
import com.ch999.upload.library.UploadTokenBean
import com.google.gson.reflect.TypeToken
import com.scorpio.baselib.http.OkHttpUtils
import jiujihttp.JiujiHttp
import okhttp3.Call

class JiujiCommonRepository : BaseRepository() {

    fun loadBasketCount(context: Context, liveData: MutableLiveData<BaseObserverData<DiyBasketData>>){
        // The result reaches the caller only through BasketCountCallback, which writes it into
        // liveData.
        OkHttpUtils().get().url(baseUrl() + "/web/api/diy/basket/getBasketCount/v1")
            .tag(context).build()
            .execute(BasketCountCallback(context, liveData))
    }

    fun loadPageConfigs(moduleId: String, pageId: String, callback: DataCallback<List<PageConfigBean>>){
        JiujiHttp.getTyped<List<PageConfigBean>>("${ApiHost.host()}pageContent/query/list/v1", PageConfigListType().type)
            .param("moduleId", moduleId)
            .param("pageId", pageId)
            .enqueue(callback)
    }

    fun loadThemeSetting(callback: DataCallback<ThemeSettingBean>){
        JiujiHttp.get(ThemeSettingBean::class.java, "${ApiHost.host()}userTheme/list/v1")
            .enqueue(callback)
    }

    fun saveThemeType(type: Int, callback: ResponseCallback<Any>){
        JiujiHttp.post(Any::class.java, "${ApiHost.host()}userTheme/save/v1")
            .param("selectType", type)
            .send(callback)
    }

    /**
     * Uploads with the given token if it has one; otherwise the uploader fetches a token from the token URL.
     */
    fun uploadFiles(
        context: Context,
        fileUriMaps: LinkedHashMap<String, Uri>,
        bean: UploadTokenBean? = null,
        callback: FileUploader.UploadCallback
    ){
        // This is true only when bean is non-null and its token is non-empty. A bean whose token
        // is empty takes the token-URL path.
        val useToken = !bean?.token.isNullOrEmpty()
        FileUploader.builder(context).apply {
            if (!useToken){
                tokenUrl(RequestUrls.uploadTokenUrl())
            }
        }.build().apply {
            if (useToken){
                // The !! cannot throw here, because useToken being true already implies bean is
                // non-null.
                uploadWithToken(bean!!, "mall", 0, fileUriMaps, callback)
            }else {
                upload("mall", fileUriMaps, callback)
            }
        }
    }

    /**
     * The subclass keeps the generic List<PageConfigBean> type available to Gson at runtime, which
     * a plain class literal would lose to erasure.
     */
    private class PageConfigListType: TypeToken<List<PageConfigBean>>()

    /**
     * Turns each outcome into a BaseObserverData, so observers of liveData get either the response
     * or the exception.
     */
    private class BasketCountCallback(context: Context, private val liveData: MutableLiveData<BaseObserverData<DiyBasketData>>): JiujiCallback<DiyBasketData>(context) {

        override fun onSucc(response: DiyBasketData, extra: String?, extraMsg: String?, id: Int) {
            liveData.value = BaseObserverData.obtainSuccData(response)
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            liveData.value = BaseObserverData.obtainFailData(e)
        }
    }

}
