/*
 * Short toasts through UITools.showMsg; showFailure shows the same short toast as show.
 */
package com.ch999.commonUI

import android.content.Context

object Toasts {
    @JvmStatic
    fun show(context: Context, msg: CharSequence?) = UITools.showMsg(context, msg, false)

    @JvmStatic
    fun showFailure(context: Context, msg: CharSequence?) = show(context, msg)
}
