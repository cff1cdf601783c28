/*
 * Builds Markwon image spans and keeps the most recent spans keyed by image destination. When a
 * destination repeats and its cached span already holds a drawable, a new span is built around
 * that drawable instead of asking the parent factory again. Every non-null result is written back
 * to the cache.
 */
package app.markdown

import androidx.collection.LruCache
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.image.AsyncDrawableSpan
import io.noties.markwon.image.ImageProps
import io.noties.markwon.image.ImageSpanFactory

class ImageCachingFactory : ImageSpanFactory() {
    /**
     * Holds at most 10 destinations, and the least recently used one is evicted first.
     */
    private val cache: LruCache<String, Any> = LruCache(10)

    override fun getSpans(
        configuration: MarkwonConfiguration,
        props: RenderProps
    ): Any? {
        val destination = ImageProps.DESTINATION.require(props)
        val cached = cache[destination]

        var span: Any? = null

        // Reuse the drawable already loaded for the same destination
        if (cached is AsyncDrawableSpan){
            val drawable = cached.drawable
            if (drawable != null){
                val theme = configuration.theme()

                // A new span is built with the current theme, alignment 0 and the link flag from
                // props, which defaults to false.
                span = AsyncDrawableSpan(
                    theme,
                    drawable,
                    0,
                    ImageProps.REPLACEMENT_TEXT_IS_LINK.get(props, false)
                )
                cache.put(destination, span)
            }
        }

        if (span == null){
            // This path runs on a cache miss or when the cached span has no drawable yet. A null
            // from the parent is returned without being cached.
            span = super.getSpans(configuration, props)
            if (span != null){
                cache.put(destination, span)
            }
        }
        return span
    }

}
