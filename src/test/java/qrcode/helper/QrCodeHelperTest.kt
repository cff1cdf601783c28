/*
 * initQrCode hands its receiver string unchanged to a_2, and the test reads it back through
 * initValue.
 */
package qrcode.helper

import cn.bingoogolapple.qrcode.core.a_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeHelperTest {
    @Test
    fun initHandsTheValueToTheScanner() {
        "qr-app-key".initQrCode()
        assertEquals("qr-app-key", a_2.initValue)
    }
}
