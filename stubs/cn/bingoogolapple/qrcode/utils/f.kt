// Stand-in for the QR scanner library's permission hook (cn.bingoogolapple.qrcode, obfuscated, not served):
// the app hands it the requester the scanner asks for its permissions.
package cn.bingoogolapple.qrcode.utils

import android.app.Activity

object f {
    interface a_2 {
        /** Asks for [permissions] and reports through [result]; true when the request was taken. */
        fun a(activity: Activity, permissions: List<String>, result: (Boolean) -> Unit): Boolean
    }

    @JvmStatic
    var requester: a_2? = null
        private set

    @JvmStatic
    fun b(requester: a_2?) {
        this.requester = requester
    }
}
