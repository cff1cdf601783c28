/*
 * Builds OkHttp disk caches and sets Cache-Control extras on request builders. createCache places
 * its directory under the external cache dir, or the internal one when that is null; createCacheAt
 * takes any directory. applyNoStore and applyMaxStale both write under the same Cache-Control key.
 */
package app.cache

import android.content.Context
import com.ch999.lib.jiujihttp.request.RequestBuilder
import java.io.File
import okhttp3.Cache

object HttpCacheConfig {

    /**
     * 10 MiB, that is 10,485,760 bytes.
     */
    const val DEFAULT_CACHE_MAX_SIZE: Long = 10L * 1024L * 1024L

    const val DEFAULT_CACHE_DIRECTORY_NAME = "jiujihttp_cache"

    const val HEADER_CACHE_CONTROL = "Cache-Control"
    const val CACHE_CONTROL_NO_STORE = "no-store"
    /**
     * Thirty days in seconds, 2,592,000, used as the max-stale value.
     */
    const val DEFAULT_CACHE_CONTROL_MAX_STALE = 30L * 24L * 60L * 60L

    fun createCache(
        context: Context,
        maxSize: Long = DEFAULT_CACHE_MAX_SIZE
    ): Cache {
        val directory = File(context.externalCacheDir ?: context.cacheDir, DEFAULT_CACHE_DIRECTORY_NAME)
        return Cache(directory, maxSize)
    }

    fun createCacheAt(
        directory: File,
        maxSize: Long = DEFAULT_CACHE_MAX_SIZE
    ): Cache = Cache(directory, maxSize)

    fun applyNoStore(request: RequestBuilder<*>) {
        request.putNullableExtra(HEADER_CACHE_CONTROL, CACHE_CONTROL_NO_STORE)
    }

    // Serves only cached responses, accepting them up to the given staleness (30 days when null).
    fun applyMaxStale(request: RequestBuilder<*>, maxStaleSeconds: Long?) {
        val seconds = maxStaleSeconds ?: DEFAULT_CACHE_CONTROL_MAX_STALE
        request.putNullableExtra(HEADER_CACHE_CONTROL, "public, only-if-cached, max-stale=$seconds")
    }
}
