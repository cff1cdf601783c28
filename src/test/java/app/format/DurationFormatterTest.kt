/*
 * Checks that formatDuration rounds to whole seconds and lets minutes pass 59: 8,600 ms rounds to
 * 9 s, "00:09"; 119,600 ms rounds to 120 s, "02:00"; 4,500,000 ms is "75:00".
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Test

class DurationFormatterTest {
    @Test
    fun minutesNotCappedAndSecondsRounded() {
        assertEquals("02:05", DurationFormatter.formatDuration(125_400))
        assertEquals("00:09", DurationFormatter.formatDuration(8_600))
        assertEquals("02:00", DurationFormatter.formatDuration(119_600))
        assertEquals("75:00", DurationFormatter.formatDuration(4_500_000))
    }
}
