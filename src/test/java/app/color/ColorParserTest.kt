/*
 * Checks that parseColor returns the parsed color, or the given fallback for unparseable or null
 * input, and that toColorOrDefault falls back to its own default.
 */
package app.color

import android.graphics.Color
import app.color.ColorParser.toColorOrDefault
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorParserTest {
    @Test
    fun parsesOrFallsBack() {
        assertEquals(Color.RED, ColorParser.parseColor("#FF0000", Color.BLUE))
        assertEquals(Color.BLUE, ColorParser.parseColor("red-ish", Color.BLUE))
        assertEquals(Color.BLUE, ColorParser.parseColor(null, Color.BLUE))
        assertEquals(0xFF333333.toInt(), "nope".toColorOrDefault())
    }
}
