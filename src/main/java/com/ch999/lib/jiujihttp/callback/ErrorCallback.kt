/*
 * Single-method callback that receives only a request's failure.
 */
package com.ch999.lib.jiujihttp.callback

fun interface ErrorCallback {
    fun onError(e: Throwable)
}
