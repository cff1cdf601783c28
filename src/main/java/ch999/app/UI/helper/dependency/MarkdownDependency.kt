/*
 * Supplies the markdown view's click handlers. Plain link clicks open image-type links in the
 * gallery and send all other links to openLink. Image-span clicks collect every image span in the
 * view, so the gallery opens on the tapped picture among all of them. If that lookup fails, they
 * fall back to a single-image gallery. Each gallery path ends in showImageGallery, which silently
 * ignores a null context or a null URL list.
 */
package ch999.app.UI.helper.dependency

import android.content.Context
import android.view.View
import com.ch999.View.ImageGalleryActivity
import com.ch999.jiujibase.util.DeviceUtil
import com.ch999.lib.common.extension.openLink
import com.ch999.lib.view.markdown.MarkdownDependencyProvider
import com.ch999.lib.view.markdown.MarkdownHelper
import com.ch999.lib.view.markdown.findImageLinkSpans
import com.ch999.lib.view.markdown.image.ImageLinkSpan
import io.noties.markwon.LinkResolver
import app.markdown.ImageLinkResolver

class MarkdownDependency :
    MarkdownDependencyProvider {
    override val linkResolver: LinkResolver =
        LinkResolver { view, link ->
            handleLinkClick(view, link)
        }

    override val imageLinkResolver: ImageLinkResolver =
        object : ImageLinkResolver {
            override fun onImageSpanClick(
                view: View,
                link: String,
                span: ImageLinkSpan,
            ) {
                openImageSpan(view, link, span)
            }
        }

    override val isActivityAdjusted: Boolean
        get() = true

    override val isDebug: Boolean
        get() = false

    private fun openImageSpan(
        view: View,
        link: String,
        span: ImageLinkSpan,
    ) {
        // The tapped span's index becomes the gallery start; e.g. tapping the third of four spans
        // opens all four URLs at position 2. A null list or an index of -1 falls through to
        // showing just the clicked link.
        val allSpans = MarkdownHelper.findImageLinkSpans(view)
        if (allSpans != null) {
            val index = allSpans.indexOf(span)
            if (index != -1) {
                showImageGallery(
                    view.context,
                    allSpans.map { it.url },
                    index,
                )
                return
            }
        }
        showImage(view.context, link)
    }

    private fun handleLinkClick(
        view: View,
        link: String,
    ) {
        // Empty links do nothing; a link counts as an image when the MIME type returned for it
        // contains "image/".
        if (link.isNotEmpty()) {
            val mimeType = DeviceUtil.getMimeType(link)
            if (mimeType.contains("image/")) {
                showImage(view.context, link)
            } else {
                view.context.openLink(link)
            }
        }
    }

    fun showImage(context: Context?, imageUrl: String?) {
        // A null or empty URL opens nothing; otherwise a one-item gallery starts at position 0.
        if (imageUrl?.isNotEmpty() == true) {
            showImageGallery(
                context,
                listOf(imageUrl),
            )
        }
    }

    fun showImageGallery(
        context: Context?,
        imageUrls: Iterable<String>?,
        position: Int = 0,
    ) {
        if (context == null) return
        if (imageUrls == null) return
        // The iterable is copied into a new ArrayList so that start receives a concrete list.
        ImageGalleryActivity.start(
            context,
            imageUrls.toCollection(
                ArrayList<String>(),
            ),
            2,
            position,
            "",
        )
    }
}
