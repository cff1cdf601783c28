/*
 * Checks, under Robolectric, how markdown rendered by MarkdownHelper with a MarkdownDependency
 * handles taps. An image tap opens ImageGalleryActivity with every image URL of that text and the
 * tapped index. A link opens the gallery when it points at an image, and a VIEW intent otherwise.
 * setUp hands the dependency to MarkdownHelper and makes a fresh TextView. started() then pops the
 * next activity the app launched from the shadow application's queue, one entry per call.
 */
package ch999.app.UI.helper.dependency

import android.content.Intent
import android.text.Spanned
import android.widget.TextView
import com.ch999.View.ImageGalleryActivity
import com.ch999.lib.view.markdown.MarkdownHelper
import com.ch999.lib.view.markdown.findImageLinkSpans
import io.noties.markwon.core.spans.LinkSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarkdownDependencyTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dependency = MarkdownDependency()
    private lateinit var textView: TextView

    @Before
    fun setUp() {
        // init must run before any setMarkdown call so rendered spans use this dependency; the
        // same field is reused so tests can call its resolvers directly.
        MarkdownHelper.init(dependency)
        textView = TextView(app)
    }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun assertGallery(urls: List<String>, position: Int) {
        val intent = started()!!
        assertEquals(ImageGalleryActivity::class.java.name, intent.component?.className)
        assertEquals(urls, intent.getStringArrayListExtra(ImageGalleryActivity.EXTRA_URLS))
        // -1 as the default makes a missing position extra fail instead of matching position 0.
        assertEquals(position, intent.getIntExtra(ImageGalleryActivity.EXTRA_POSITION, -1))
    }

    @Test
    fun imageTapOpensGalleryAtThatImage() {
        MarkdownHelper.setMarkdown(textView, "![a](https://img.test/a.png) and ![b](https://img.test/b.png)")
        val spans = MarkdownHelper.findImageLinkSpans(textView)!!
        spans[1].onClick(textView)
        assertGallery(listOf("https://img.test/a.png", "https://img.test/b.png"), 1)

        val other = TextView(app)
        MarkdownHelper.setMarkdown(other, "![c](https://img.test/c.png)")
        val foreign = MarkdownHelper.findImageLinkSpans(other)!![0]
        // A span rendered in another TextView but clicked against textView must list only its own
        // text's image, c at index 0, not textView's two images.
        dependency.imageLinkResolver.onImageSpanClick(textView, foreign.url, foreign)
        assertGallery(listOf("https://img.test/c.png"), 0)
    }

    @Test
    fun linkTapOpensGalleryForImagesElseTheLink() {
        MarkdownHelper.setMarkdown(textView, "[pic](https://img.test/p.jpg) [page](https://shop.test/page)")
        val text = textView.text as Spanned
        // Sorted by start offset so index 0 is the image link and index 1 the page link.
        val links = text.getSpans(0, text.length, LinkSpan::class.java).sortedBy { text.getSpanStart(it) }
        links[0].onClick(textView)
        assertGallery(listOf("https://img.test/p.jpg"), 0)
        links[1].onClick(textView)
        val opened = started()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.test/page", opened.dataString)

        // An empty URL must start nothing; the earlier started() calls already emptied the queue,
        // so any entry here comes from this call.
        dependency.linkResolver.resolve(textView, "")
        assertNull(started())
    }
}
