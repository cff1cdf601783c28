/*
 * Checks that ImageLoaderHelper shows its placeholder while a load is pending, and that
 * ImageLoaderManager's calls reach the Glide-based loader set up at start.
 */
package app.image

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import ch999.app.UI.R
import imageloader.libin.com.images.loader.ImageLoaderManager
import loadercore.ImageLoaderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory

@RunWith(RobolectricTestRunner::class)
class ImageLoaderHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val placeholder = 0xFFE5E5E5.toInt()

    @Test
    fun plainFormsShowThePlaceholderWhileLoading() {
        val image = ImageView(app)
        // A local URL that can't answer before the check, so the placeholder is still shown.
        ImageLoaderHelper.loadUrl(image, "http://127.0.0.1:9/a.png", R.drawable.img_placeholder)
        assertEquals(placeholder, (image.drawable as ColorDrawable).color)

        val view = View(app)
        // On a plain View the placeholder goes to the background.
        ImageLoaderHelper.loadImage(view, "http://127.0.0.1:9/b.png")
        assertEquals(placeholder, (view.background as ColorDrawable).color)
    }

    @Test
    fun managerActsOnTheLoaderTheStartSetsUp() {
        ImageLoaderManager.initWithOptions(app)
        assertNotNull(ImageLoaderProvider.obtainLoader())
        ImageLoaderManager.pause()
        assertTrue(Glide.with(app).isPaused)
        ImageLoaderManager.resume()
        assertFalse(Glide.with(app).isPaused)
        // Only checks that clearing memory runs without throwing.
        ImageLoaderManager.clearCache()

        // Asks for 20 MB on the external-preferred disk cache with LOW memory.
        val config = ImageLoaderManager.createConfigBuilder(app).setCacheSizeInM(20).setInternalCD(false)
            .setMemoryCategory(MemoryCategory.LOW).build()
        ImageLoaderManager.actualLoader!!.setConfig(config)
        // Glide's setMemoryCategory returns the previous category, so this both reads LOW and
        // resets to NORMAL.
        assertEquals(MemoryCategory.LOW, Glide.get(app).setMemoryCategory(MemoryCategory.NORMAL))
    }
}
