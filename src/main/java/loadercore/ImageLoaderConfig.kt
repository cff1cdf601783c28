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
    class Builder(context: Context)
}
