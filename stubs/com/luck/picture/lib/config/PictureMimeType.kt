// Stand-in for PictureSelector's media type choices (com.luck.picture.lib, not served).
package com.luck.picture.lib.config

object PictureMimeType {
    @JvmStatic
    fun ofAll() = 0

    @JvmStatic
    fun ofImage() = 1

    @JvmStatic
    fun ofVideo() = 2

    @JvmStatic
    fun ofAudio() = 3
}
