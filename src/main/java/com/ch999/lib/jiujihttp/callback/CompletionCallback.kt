/*
 * One callback that receives the result and the error together.
 */
package com.ch999.lib.jiujihttp.callback

/** Told of each finished run: the parsed result, or the error. */
fun interface CompletionCallback {
    fun onComplete(result: Any?, error: Throwable?)
}
