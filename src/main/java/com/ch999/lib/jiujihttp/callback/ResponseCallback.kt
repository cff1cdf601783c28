/*
 * Callback pair: one method for the typed result, one for failure.
 */
package com.ch999.lib.jiujihttp.callback

interface ResponseCallback<in T> {
    fun onSuccess(result: T)

    fun onError(e: Throwable)
}
