/*
 * Gives one size, 8 * 1024 = 8192, through a companion call.
 */
package app.crypto

class BufferConfig {
    companion object {
        /** Chars read at once by [Md5Helper.readAll]. */
        fun bufferSize(): Long = 8 * 1024L
    }
}
