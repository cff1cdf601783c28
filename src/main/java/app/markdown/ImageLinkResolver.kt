/*
 * Declares onImageSpanClick for clicks on image spans and turns the inherited resolve into a
 * no-op.
 */
package app.markdown

import android.view.View
import com.ch999.lib.view.markdown.image.ImageLinkSpan
import io.noties.markwon.LinkResolver

interface ImageLinkResolver : LinkResolver {

    fun onImageSpanClick(view: View, link: String, span: ImageLinkSpan)

    override fun resolve(view: View, link: String) {
    }
}
