/*
 * Registers the span factories Markwon uses for image nodes. The caching factory builds the image
 * span itself, and a second factory adds an ImageLinkSpan that carries the destination and the
 * given resolver.
 */
package app.markdown

import com.ch999.lib.view.markdown.image.ImageLinkSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.image.ImageProps
import org.commonmark.node.Image

class ImageLinkPlugin(private val imageLinkResolver: ImageLinkResolver) : AbstractMarkwonPlugin(){

    companion object {

        fun create(imageLinkResolver : ImageLinkResolver) = ImageLinkPlugin(imageLinkResolver)
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // setFactory replaces any earlier image factory, so it must run before appendFactory,
        // which adds to that one.
        builder.setFactory(Image::class.java, ImageCachingFactory())
        builder.appendFactory(Image::class.java){configuration, props ->

            val link = ImageProps.DESTINATION.require(props)
            ImageLinkSpan(configuration.theme(), link, imageLinkResolver)
        }
    }

}
