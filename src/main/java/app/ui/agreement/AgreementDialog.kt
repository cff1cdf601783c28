/*
 * Shows a non-cancelable agreement dialog until the user taps agree. The constructor inflates,
 * sizes and styles the window and wires the button; showIfNeeded shows only while the stored flag
 * is false or absent, and onAgreeClicked stores true under that key, then dismisses.
 */
package app.ui.agreement

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.ch999.lib.jiujicache.CacheStore
import com.ch999.lib.tools.databinding.ToolsDialogAgreementBinding
import kotlin.math.roundToInt

class AgreementDialog(context: Context) : Dialog(context) {

    private val binding = ToolsDialogAgreementBinding.inflate(LayoutInflater.from(context))

    // Cache key recording that the user has agreed.
    private val agreementKey = "key_tools_agreement"

    init {
        val view = binding.root
        val width = context.resources.displayMetrics.widthPixels

        // Content is 80% of screen width, so 1080 px gives 864 px.
        val params = ViewGroup.LayoutParams(
            (width * 0.8f).roundToInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view, params)

        // Back presses and outside taps cannot cancel, leaving the agree button to dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.agreeButton.setOnClickListener {
            onAgreeClicked(it)
        }
    }

    private fun onAgreeClicked(view: View) {
        CacheStore.putBoolean(agreementKey, true)
        dismiss()
    }

    fun showIfNeeded() {
        val hasAgreed = CacheStore.getBoolean(agreementKey, false)

        if (!hasAgreed) {
            show()
        }
    }
}
