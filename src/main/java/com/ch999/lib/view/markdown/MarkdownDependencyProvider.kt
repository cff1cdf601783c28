/*
 * MarkdownHelper reads linkResolver into its renderer configuration and imageLinkResolver into an
 * ImageLinkPlugin each time it builds a renderer.
 */
package com.ch999.lib.view.markdown

import app.markdown.ImageLinkResolver
import io.noties.markwon.LinkResolver

/** What the app hands MarkdownHelper at start: how taps on links and images are handled. */
interface MarkdownDependencyProvider {
    val linkResolver: LinkResolver
    val imageLinkResolver: ImageLinkResolver
    val isActivityAdjusted: Boolean
    val isDebug: Boolean
}
