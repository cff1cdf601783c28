/*
 * Lets tests wait for results posted to the main thread from background work.
 */
package app.test

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's queued work until [done] holds; fails after five seconds. */
fun waitOnMainLooper(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out")
        // Sleeps between rounds so background threads can post their results.
        Thread.sleep(10)
    }
}
