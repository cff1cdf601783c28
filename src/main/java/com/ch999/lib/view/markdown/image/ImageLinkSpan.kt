/*
 * Extends LinkSpan so the image keeps the theme's link styling, but a click never runs LinkSpan's
 * own handling and goes only to onImageSpanClick.
 */
package com.ch999.lib.view.markdown.image

import android.view.View
import app.markdown.ImageLinkResolver
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.LinkSpan

/** Makes a markdown image clickable; a tap goes to [resolver] with the image's url and this span. */
class ImageLinkSpan(
    theme: MarkwonTheme,
    link: String,
    private val resolver: ImageLinkResolver
) : LinkSpan(theme, link, resolver) {

    override fun onClick(widget: View) {
        resolver.onImageSpanClick(widget, url, this)
    }
}
