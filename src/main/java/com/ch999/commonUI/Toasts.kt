package com.ch999.commonUI

import android.content.Context
import android.widget.Toast

object Toasts {
    @JvmStatic
    fun show(context: Context, msg: CharSequence?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showFailure(context: Context, msg: CharSequence?) = show(context, msg)
}
