/*
 * Adds a String extension that hands its receiver string to a_2.e.
 */
package qrcode.helper

import cn.bingoogolapple.qrcode.core.a_2

fun String.initQrCode() {
    a_2.e(this)
}
