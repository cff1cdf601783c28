/*
 * Holds the image loader's settings, made only through Builder, which starts from defaults and
 * chains its setters; GlideImageLoader.setConfig passes the four values on to initLoader.
 */
package loadercore

import android.content.Context
import com.bumptech.glide.MemoryCategory
import imageloader.libin.com.images.loader.ImageLoaderManager

/** Settings for ImageLoaderApi.setConfig: disk cache size in MB, memory category, internal or external disk cache. */
class ImageLoaderConfig private constructor(
    val context: Context,
    val cacheSizeInM: Int,
    val memoryCategory: MemoryCategory?,
    val isInternalCD: Boolean
) {
    /** Starts from initWithOptions' defaults. */
    class Builder(private val context: Context) {
        private var cacheSizeInM = ImageLoaderManager.CACHE_IMAGE_SIZE
        /**
         * May be set to null, which initLoader treats as NORMAL.
         */
        private var memoryCategory: MemoryCategory? = MemoryCategory.NORMAL
        /**
         * true picks Glide's internal cache directory, false the external-preferred one.
         */
        private var isInternalCD = true

        fun setCacheSizeInM(cacheSizeInM: Int) = apply { this.cacheSizeInM = cacheSizeInM }
        fun setMemoryCategory(memoryCategory: MemoryCategory?) = apply { this.memoryCategory = memoryCategory }
        fun setInternalCD(isInternalCD: Boolean) = apply { this.isInternalCD = isInternalCD }
        fun build() = ImageLoaderConfig(context, cacheSizeInM, memoryCategory, isInternalCD)
    }
}
