/*
 * Routes a link to the Intent the router starts and builds that activity from its class name with
 * the same Intent. It then waits for the activity's work, walks the view tree and renders it at a
 * fixed 1080 by 1920 size.
 */
package ch999.app.UI

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ch999.jiujibase.util.RouterUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, its host here (not a test: run by start.sh). Opens the link given
 * as -Dstart.link as a scan would, then prints what the page shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val link = System.getProperty("start.link")!!
        RouterUtils.openLink(app, link)
        // Fails when the router started no activity for the link.
        val intent = shadowOf(app).nextStartedActivity ?: error("no page for $link")
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(page, intent).setup().get()
        // About three seconds of sleeping and idling, so background loads can post their results
        // to the page.
        repeat(300) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        val root = activity.window.decorView
        println("Page: ${page.simpleName}")
        printTexts(root)
        // Measured and laid out exactly at the bitmap's size, so the drawing fills the 1080 by
        // 1920 image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        // PNG is lossless, so the quality value has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A hidden view hides its whole subtree, so recursion stops there.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
