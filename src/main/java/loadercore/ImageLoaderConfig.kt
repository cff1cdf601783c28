package loadercore

import android.content.Context
import com.bumptech.glide.MemoryCategory

/** Settings for ImageLoaderApi.setConfig: disk cache size in MB, memory category, internal or external disk cache. */
class ImageLoaderConfig private constructor(
    val context: Context,
    val cacheSizeInM: Int,
    val memoryCategory: MemoryCategory?,
    val isInternalCD: Boolean
) {
    class Builder(context: Context) {
        private val context = context.applicationContext ?: context
        private var cacheSizeInM = 250
        private var memoryCategory: MemoryCategory? = MemoryCategory.NORMAL
        private var isInternalCD = true

        fun setCacheSizeInM(size: Int) = apply { cacheSizeInM = size }

        fun setMemoryCategory(category: MemoryCategory?) = apply { memoryCategory = category }

        fun setInternalCD(internal: Boolean) = apply { isInternalCD = internal }

        fun build() = ImageLoaderConfig(context, cacheSizeInM, memoryCategory, isInternalCD)
    }
}
