/*
 * Exposes methods that JavaScript in a WebView can call. One opens a URL read from a JSON string,
 * one hands share data to a listener on the WebView's thread, and one posts a bus event. The
 * listener is an optional field; without one, share data is dropped.
 */
package ch999.app.UI.helper

import android.content.Context
import android.webkit.JavascriptInterface
import com.ch999.jiujibase.util.JiujiTextUtils
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.BusProvider
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

class JiujiJavascriptHelper(private val context: Context, private val mWebView: WebView) {

    interface JsResultListener {
        fun onResult(json: String?)
    }

    private var mListener: JsResultListener? = null

    fun setListener(listener: JsResultListener?) {
        mListener = listener
    }

    @JavascriptInterface
    fun appOpenUrl(infoJson: String?) {
        // Null or empty input returns before any JSON parsing is attempted.
        if (infoJson.isNullOrEmpty()) return
        try {
            val jsonObject = JSONObject(infoJson)
            // getString throws when "url" is absent; the catch below then swallows it and nothing
            // opens.
            val url = jsonObject.getString("url")
            if (url.isNotEmpty()) {
                JiujiTextUtils.openUrl(context, url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun appShare(shareInfo: String?) {
        if (mListener != null) {
            // The listener is checked again inside the runnable because it can be cleared between
            // posting and running.
            postToWebView(Runnable { mListener?.onResult(shareInfo) })
        }
    }

    @JavascriptInterface
    fun closeScanCartPage() {
        try {
            // 通知关闭扫码购物车页面
            val event = BusEvent<Int>(10104)
            BusProvider.getInstance().post(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val NATIVE_METHOD_TAG: String = "nineJsBridge"
    }

    private fun postToWebView(runnable: Runnable) {
        mWebView.post(runnable)
    }
}
