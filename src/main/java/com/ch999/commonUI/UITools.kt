/*
 * Shows a toast, short unless longDuration is true, and does nothing when the message is null or
 * empty.
 */
package com.ch999.commonUI

import android.content.Context
import android.widget.Toast

object UITools {
    @JvmStatic
    fun showMsg(context: Context, msg: CharSequence?, longDuration: Boolean) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
