/*
 * Implements ImageLoaderApi by forwarding each call to Glide through the application context when
 * there is one. initLoader builds Glide with a disk cache of the chosen size and place, then sets
 * its memory category; setConfig only passes a config's values into it. Disk clearing runs on a
 * private single thread, and isCached only reads the disk cache.
 */
package loadercore

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import imageloader.libin.com.images.loader.ImageLoaderApi
import java.util.concurrent.Executors

/** The app's ImageLoaderApi over Glide. */
class GlideImageLoader(context: Context) : ImageLoaderApi {
    private val context: Context = context.applicationContext ?: context
    /**
     * One worker thread, so disk clears run in order and never on the caller's thread.
     */
    private val diskExecutor = Executors.newSingleThreadExecutor()

    override fun pause() = Glide.with(context).pauseRequests()

    override fun resume() = Glide.with(context).resumeRequests()

    override fun trimMemory(level: Int) = Glide.get(context).trimMemory(level)

    override fun clearMemoryCache(view: View?) {
        // A null view clears nothing.
        view?.let { Glide.with(it).clear(it) }
    }

    override fun clearCache() = Glide.get(context).clearMemory()

    /** Glide clears its disk cache only off the main thread. */
    override fun clearDiskCache() {
        val glide = Glide.get(context)
        diskExecutor.execute { glide.clearDiskCache() }
    }

    override fun clearAllCaches() {
        clearCache()
        clearDiskCache()
    }

    override fun setConfig(config: ImageLoaderConfig) =
        initLoader(config.context, config.cacheSizeInM, config.memoryCategory, config.isInternalCD)

    override fun initLoader(context: Context?, cacheSizeInM: Int, memoryCategory: MemoryCategory?, isInternalCD: Boolean) {
        val ctx = context?.applicationContext ?: this.context
        // Widened to Long before multiplying so large sizes don't overflow Int: 250 MB gives
        // 262,144,000 bytes, and 4096 MB still fits.
        val bytes = cacheSizeInM.toLong() * 1024 * 1024
        val diskCache = if (isInternalCD) InternalCacheDiskCacheFactory(ctx, bytes)
        else ExternalPreferredCacheDiskCacheFactory(ctx, bytes)
        Glide.init(ctx, GlideBuilder().setDiskCache(diskCache))
        // A null category means NORMAL.
        Glide.get(ctx).setMemoryCategory(memoryCategory ?: MemoryCategory.NORMAL)
    }

    /** Looks in the disk cache only; blocks, so call it off the main thread (false on it). */
    override fun isCached(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // A cache miss fails the load, so get() throws and the result is false.
        return runCatching {
            Glide.with(context).downloadOnly().load(url).onlyRetrieveFromCache(true).submit().get() != null
        }.getOrDefault(false)
    }
}
