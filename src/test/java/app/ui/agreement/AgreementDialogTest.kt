/*
 * Checks that AgreementDialog shows until the user agrees, and that agreeing is remembered beyond
 * the dialog instance, so a new one stays hidden.
 */
package app.ui.agreement

import android.app.Activity
import android.widget.Button
import com.blankj.utilcode.util.Utils
import com.ch999.lib.tools.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgreementDialogTest {
    @Test
    fun shownUntilAgreedThenNeverAgain() {
        // Initializes the utility library with the application before any dialog is built.
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val first = AgreementDialog(activity)
        first.showIfNeeded()
        assertTrue(first.isShowing)
        first.findViewById<Button>(R.id.agreeButton).performClick()
        assertFalse(first.isShowing)

        // A fresh instance, so only stored state can keep it hidden.
        val again = AgreementDialog(activity)
        again.showIfNeeded()
        assertFalse(again.isShowing)
    }
}
