// Stand-in for the QR scanner library's init entry (cn.bingoogolapple.qrcode, obfuscated, not served):
// keeps the value the app initialises it with.
package cn.bingoogolapple.qrcode.core

object a_2 {
    @JvmStatic
    var initValue: String? = null
        private set

    @JvmStatic
    fun e(value: String) {
        initValue = value
    }
}
