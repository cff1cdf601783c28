/*
 * Checks that md5 gives the lowercase hex digest for "abc" and for the empty string, and that
 * readAll returns every character, whether past one buffer or none.
 */
package app.crypto

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.StringReader

class Md5HelperTest {
    @Test
    fun md5IsLowerHexOfTheDigest() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Helper().md5("abc"))
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Helper().md5(""))
    }

    @Test
    fun readAllReadsPastTheBufferSize() {
        val size = BufferConfig.bufferSize().toInt()
        // Ten characters past one buffer's size, so readAll must keep reading after the first
        // fill.
        assertEquals(size + 10, Md5Helper().readAll(StringReader("x".repeat(size + 10))).length)
        assertEquals("", Md5Helper().readAll(StringReader("")))
    }
}
