/*
 * Holds one process-wide image loader: setup builds a GlideImageLoader the first time and
 * re-initializes the existing one on later calls.
 */
package loadercore

import android.content.Context
import com.bumptech.glide.MemoryCategory
import imageloader.libin.com.images.loader.ImageLoaderApi

/** Creates the app's image loader at start and hands it out afterwards. */
object ImageLoaderProvider {
    @Volatile
    private var loader: ImageLoaderApi? = null

    @JvmStatic
    fun setup(context: Context, cacheSizeInM: Int, memoryCategory: MemoryCategory?, isInternalCD: Boolean) {
        val api = loader ?: GlideImageLoader(context)
        api.initLoader(context, cacheSizeInM, memoryCategory, isInternalCD)
        // Set only after initLoader returns, so obtainLoader never yields a fresh loader before
        // its setup.
        loader = api
    }

    /** null until [setup] ran. */
    @JvmStatic
    fun obtainLoader(): ImageLoaderApi? = loader
}
