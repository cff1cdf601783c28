/*
 * Gives app code one static entry point for setting up and controlling the image loader.
 * initWithOptions hands its settings to ImageLoaderProvider.setup. Every other forwarding call
 * asks ImageLoaderProvider.obtainLoader for the current ImageLoaderApi and passes the call on.
 * When obtainLoader returns null, the clear, pause, resume and trimMemory calls do nothing.
 */
package imageloader.libin.com.images.loader

import android.content.Context
import android.view.View
import com.bumptech.glide.MemoryCategory
import loadercore.ImageLoaderConfig
import loadercore.ImageLoaderProvider

/**
 * 图片加载管理器，用于管理图片加载相关操作
 */
object ImageLoaderManager {

    // =================================================================
    // 核心设计:
    // - 提供一个全局的、封装了 ImageLoaderApi 的单例。
    // - 使用 JvmStatic 确保其静态方法可直接用于 Java 和 Kotlin。
    // =================================================================

    // 默认全局缓存大小 (MB)
    var CACHE_IMAGE_SIZE: Int = 250

    /** 获取当前由 ImageLoaderProvider 提供的 ImageLoaderApi 实例 */
    val actualLoader: ImageLoaderApi?
        get() = ImageLoaderProvider.obtainLoader()


    // region 缓存清理
    // =================================================================
    @JvmStatic
    fun clearCache() {
        // actualLoader is fetched from the provider on each access rather than stored here, so
        // every call sees whatever the provider returns at that moment.
        actualLoader?.clearCache()
    }

    @JvmStatic
    fun clearDiskCache() {
        actualLoader?.clearDiskCache()
    }

    @JvmStatic
    fun clearAllCaches() {
        actualLoader?.clearAllCaches()
    }

    @JvmStatic
    fun clearMemoryCache(view: View?) {
        actualLoader?.clearMemoryCache(view)
    }
    // endregion

    // region 初始化与配置
    // =================================================================

    /**
     * 完整的配置初始化方法。
     */
    @JvmStatic
    @JvmOverloads
    fun initWithOptions(
        context: Context,
        cacheSizeInM: Int = CACHE_IMAGE_SIZE,
        memoryCategory: MemoryCategory? = MemoryCategory.NORMAL,
        isInternalCD: Boolean = true
    ) {
        // The CACHE_IMAGE_SIZE default is read when the call is made, so reassigning it beforehand
        // changes the default size, which is 250 MB unless changed.
        ImageLoaderProvider.setup(context, cacheSizeInM, memoryCategory, isInternalCD)
    }
    // endregion

    // region 生命周期与内存
    // =================================================================
    @JvmStatic
    fun pause() {
        actualLoader?.pause()
    }

    @JvmStatic
    fun resume() {
        actualLoader?.resume()
    }

    @JvmStatic
    fun trimMemory(level: Int) {
        actualLoader?.trimMemory(level)
    }
    // endregion

    @JvmStatic
    fun createConfigBuilder(context: Context): ImageLoaderConfig.Builder {
        // Only creates a builder; nothing in this method passes the built config to the loader.
        return ImageLoaderConfig.Builder(context)
    }
}
