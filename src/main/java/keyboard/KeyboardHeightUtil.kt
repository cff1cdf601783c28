/*
 * Reads the stored keyboard height from the private "keyboard" preferences and falls back to 250dp
 * in pixels when none is stored.
 */
package keyboard

import android.content.Context

/** The soft keyboard's last measured height, kept in the app's preferences (250dp until measured). */
object KeyboardHeightUtil {
    const val PREFS = "keyboard"
    const val KEY_HEIGHT = "keyboard_height"

    @JvmStatic
    fun getKeyboardHeight(context: Context): Int {
        // Converts dp to px: at density 3.0 this is 750.
        val default = (250 * context.resources.displayMetrics.density).toInt()
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, default)
    }
}
