/*
 * Lazily builds one shared Markwon renderer for every TextView. init stores the provider and drops
 * the cached renderer, so the next setMarkdown rebuilds it with the new resolvers; a renderer
 * built before init has no custom link handling. Images load through Glide. A view's pending
 * drawables are unscheduled before new text is set and scheduled after it.
 */
package com.ch999.lib.view.markdown

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.widget.TextView
import app.markdown.ImageLinkPlugin
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ch999.lib.view.markdown.image.ImageLinkSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableLoader
import io.noties.markwon.image.AsyncDrawableScheduler
import io.noties.markwon.image.DrawableUtils

/** Renders markdown into TextViews, with the resolvers of the provider registered by [init]. */
object MarkdownHelper {
    private var provider: MarkdownDependencyProvider? = null
    private var markwon: Markwon? = null

    @JvmStatic
    fun init(provider: MarkdownDependencyProvider) {
        this.provider = provider
        markwon = null
    }

    @JvmStatic
    fun setMarkdown(textView: TextView, markdown: String?) {
        // Built from the application context because the renderer is cached in this object and
        // outlives any one screen.
        val m = markwon ?: create(textView.context.applicationContext).also { markwon = it }
        // Null markdown renders as empty text, clearing the view.
        m.setMarkdown(textView, markdown.orEmpty())
    }

    private fun create(context: Context): Markwon {
        val provider = provider
        val builder = Markwon.builder(context).usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                builder.asyncDrawableLoader(GlideDrawableLoader(context))
                provider?.let { builder.linkResolver(it.linkResolver) }
            }

            override fun beforeSetText(textView: TextView, markdown: Spanned) {
                AsyncDrawableScheduler.unschedule(textView)
            }

            override fun afterSetText(textView: TextView) {
                AsyncDrawableScheduler.schedule(textView)
            }
        })
        // Added only when a provider exists; renderers built before init lack it.
        provider?.let { builder.usePlugin(ImageLinkPlugin.create(it.imageLinkResolver)) }
        return builder.build()
    }

    private class GlideDrawableLoader(context: Context) : AsyncDrawableLoader() {
        private val glide = Glide.with(context)
        /**
         * Pending drawables and their Glide targets, so cancel can clear the right request.
         */
        private val targets = HashMap<AsyncDrawable, CustomTarget<Drawable>>()

        override fun load(drawable: AsyncDrawable) {
            val target = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The remove doubles as a check that the load was not cancelled; a result for
                    // a detached drawable is dropped.
                    if (targets.remove(drawable) != null && drawable.isAttached) {
                        DrawableUtils.applyIntrinsicBoundsIfEmpty(resource)
                        drawable.result = resource
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            }
            // Registered before into() because Glide can deliver a memory-cached image
            // synchronously, and onResourceReady ignores drawables with no entry.
            targets[drawable] = target
            glide.load(drawable.destination).into(target)
        }

        override fun cancel(drawable: AsyncDrawable) {
            targets.remove(drawable)?.let { glide.clear(it) }
        }

        override fun placeholder(drawable: AsyncDrawable): Drawable? = null
    }
}

/** The image spans that [view] shows, in text order; null when it shows no spanned text. */
fun MarkdownHelper.findImageLinkSpans(view: View): List<ImageLinkSpan>? {
    val text = (view as? TextView)?.text as? Spanned ?: return null
    // Sorted by start offset so the list follows the text whatever order getSpans returns; spans
    // starting at 40 and 12 come back as 12, then 40.
    return text.getSpans(0, text.length, ImageLinkSpan::class.java).sortedBy { text.getSpanStart(it) }
}
