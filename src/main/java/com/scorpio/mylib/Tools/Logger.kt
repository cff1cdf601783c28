/*
 * Logs info messages under a fixed tag, with null logged as empty.
 */
package com.scorpio.mylib.Tools

import android.util.Log

object Logger {
    private const val TAG = "Logger"

    @JvmStatic
    fun log(msg: String?) {
        Log.i(TAG, msg.orEmpty())
    }

    /**
     * Uses the given tag, or the fixed one when it is null.
     */
    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg.orEmpty())
    }
}
