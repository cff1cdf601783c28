/*
 * Base callback that ignores results and logs failures with Log.w under the tag JiujiHttp.
 */
package com.ch999.lib.jiujihttp.callback

import android.util.Log

open class ResultCallback<T> : DataCallback<T> {
    override fun onSuccess(result: T) {
    }

    override fun onError(e: Throwable) {
        Log.w("JiujiHttp", "request failed", e)
    }
}
