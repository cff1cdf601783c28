/*
 * Tests the fragment scaffolding. CommonFragmentActivity puts the fragment from createFragment
 * into fragmentContainer. BaseViewBindingFragment calls initView and then initData, and runs
 * loadWithLoading blocks. checkResult returns successes unchanged and shows a failure's message as
 * a toast. A BaseUtilFragment outside its host activity skips loading, alerts and error toasts. A
 * ViewBindingFragment supplies the content of a CommonDialog.
 */
package com.ch999.lib.tools.base.fragment

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.ch999.lib.tools.R
import com.ch999.lib.tools.databinding.ToolsDialogAgreementBinding
import com.ch999.lib.view.dialog.common.CommonDialog
import com.ch999.lib.view.dialog.fragment.ViewBindingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TextFragment : BaseViewBindingFragment<ViewBinding>() {
    /**
     * Records each hook and the loading block in call order.
     */
    val calls = mutableListOf<String>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = TextView(inflater.context)
        // ViewBinding has the single method getRoot, so a lambda returning the TextView serves as
        // the binding.
        return ViewBinding { view }
    }

    override fun initView() {
        calls += "view"
    }

    override fun initData() {
        calls += "data"
        loadWithLoading { calls += "loaded" }
    }
}

class TextFragmentActivity : CommonFragmentActivity() {
    override fun createFragment(): Fragment = TextFragment()
}

@RunWith(RobolectricTestRunner::class)
class ScaffoldTest {
    @Test
    fun activityHostsFragmentThatLoadsAndReports() {
        val controller = Robolectric.buildActivity(TextFragmentActivity::class.java)
        // The AppCompat theme is set before setup, so it is in place when onCreate runs.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // The loading block runs from the main looper, so "loaded" only appears after idling.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as TextFragment
        val container = activity.findViewById<ViewGroup>(R.id.fragmentContainer)
        // The fragment's view is the first child of the container.
        assertSame(fragment.requireView(), container.getChildAt(0))
        assertEquals(listOf("view", "data", "loaded"), fragment.calls)

        // A success comes back unchanged and shows no toast.
        assertEquals(Result.success(1), fragment.checkResult(Result.success(1)))
        assertNull(ShadowToast.getLatestToast())
        fragment.checkResult(Result.failure<Unit>(IllegalStateException("boom")))
        // A failure is shown as a toast with the exception message.
        assertEquals("boom", ShadowToast.getTextOfLatestToast())
        assertNotNull(fragment.showAlert("note"))
    }

    @Test
    fun utilFragmentDoesNothingOutsideAUtilActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BaseUtilFragment()
        // commitNow attaches the fragment at once, with no container view.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // Returns null without running the block. If the block ran, error() would throw.
        assertNull(fragment.loadWithLoading { error("not run") })
        assertNull(fragment.showAlert("note"))
        fragment.showError(IllegalStateException("boom"))
        // showError shows no toast here either.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun viewBindingFragmentGivesDialogItsContent() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        var bound: ToolsDialogAgreementBinding? = null
        // The factory lambda inflates the binding with the inflater it is given, and
        // onBindingCreated receives that binding.
        val params = object : ViewBindingFragment<ToolsDialogAgreementBinding>({ ToolsDialogAgreementBinding.inflate(it) }) {
            override fun onBindingCreated(binding: ToolsDialogAgreementBinding) {
                bound = binding
            }
        }
        val dialog = CommonDialog(activity, params).apply { show() }
        // The dialog's button is the same view as the binding's, so the dialog content is the
        // fragment's binding.
        assertSame(bound!!.agreeButton, dialog.findViewById<Button>(R.id.agreeButton))
    }
}
