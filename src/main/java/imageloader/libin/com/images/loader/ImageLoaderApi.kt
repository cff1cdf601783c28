package imageloader.libin.com.images.loader

import android.content.Context
import android.view.View
import com.bumptech.glide.MemoryCategory
import loadercore.ImageLoaderConfig

/**
 * Contract behind ImageLoaderManager. The manager reaches it through
 * ImageLoaderProvider.obtainLoader(), and each manager call is skipped when that returns null.
 * MemoryCategory ties implementations to Glide. initLoader takes the cache size in megabytes and
 * accepts a nullable context and category.
 */
interface ImageLoaderApi {

    // =================================================================
    // 生命周期与内存管理
    // =================================================================

    /** 暂停加载任务（例如在 Activity/Fragment 的 onPause） */
    fun pause()

    /** 恢复加载任务（例如在 Activity/Fragment 的 onResume） */
    fun resume()

    /** 提示内存压力 */
    fun trimMemory(level: Int)

    // =================================================================
    // 缓存清理
    // =================================================================

    /** 清理 View 对应的内存缓存 */
    fun clearMemoryCache(view: View?)

    /** 清理缓存 */
    fun clearCache()

    /** 清理磁盘缓存 */
    fun clearDiskCache()

    /** 清理所有缓存 */
    fun clearAllCaches()

    // =================================================================
    // 初始化与配置 (核心方法)
    // =================================================================

    /**
     * 使用配置对象统一配置图片加载器。
     * @param config 封装了配置参数的 ImageLoaderConfig 对象。
     */
    fun setConfig(config: ImageLoaderConfig)


    /**
     * 初始化图片加载器，设置缓存大小和内存类别
     *
     * @param context 上下文
     * @param cacheSizeInM 缓存大小（MB）
     * @param memoryCategory Glide 内存类别
     */
    fun initLoader(context: Context?, cacheSizeInM: Int, memoryCategory: MemoryCategory?, isInternalCD: Boolean)

    // =================================================================
    // 核心功能
    // =================================================================

    /** 检查指定 URL 的图片是否已存在于缓存中 */
    fun isCached(url: String?): Boolean
}
