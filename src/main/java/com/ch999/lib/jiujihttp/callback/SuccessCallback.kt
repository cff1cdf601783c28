/*
 * Single-method callback that receives only a request's typed result.
 */
package com.ch999.lib.jiujihttp.callback

fun interface SuccessCallback<in T> {
    fun onSuccess(result: T)
}
