package app.crypto

import java.io.Reader
import java.io.StringWriter
import java.security.MessageDigest

class Md5Helper {

    // digest -> md5Str
    private fun toHex(bytes: ByteArray): String {
        val buffer = StringBuffer()
        for (byte in bytes) {
            // Masking turns signed bytes into 0..255, so -1 becomes 255, which is "ff", not
            // "ffffffff".
            val value = byte.toInt() and 0xff // byte -> 0~255(ff)
            val str = Integer.toHexString(value) // 0~255(ff) -> + hex
            // Pad single digits so each byte is exactly two chars, e.g. 10 becomes "0a".
            if (str.length == 1) {
                buffer.append('0')
            }
            buffer.append(str)
        }
        return buffer.toString()
    }

    fun md5(key: String): String {
        val digest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray defaults to UTF-8.
        digest.update(key.toByteArray())
        return toHex(digest.digest())
    }

    // Reads chunks of at most the configured buffer size until the end of the reader
    fun readAll(reader: Reader): String {
        val writer = StringWriter()
        val charArray = CharArray(BufferConfig.bufferSize().toInt())
        var read = reader.read(charArray)
        // 文件末尾时read 返回-1
        while (read != -1) {
            writer.write(charArray, 0, read)
            read = reader.read(charArray)
        }
        return writer.toString()
    }
}
