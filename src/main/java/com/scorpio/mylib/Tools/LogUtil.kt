/*
 * Writes debug messages under one fixed tag, with null logged as empty.
 */
package com.scorpio.mylib.Tools

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(TAG, msg.orEmpty())
    }
}
