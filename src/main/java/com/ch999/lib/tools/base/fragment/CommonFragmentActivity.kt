/*
 * Activity base that shows one fragment in the container from its binding layout. setupFragment
 * adds the subclass's createFragment result, and replaceFragment later swaps in another fragment
 * in the same container.
 */
package com.ch999.lib.tools.base.fragment

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.ch999.lib.tools.base.BaseViewBindingActivity
import com.ch999.lib.tools.function.databinding.ActivityCommonFragmentBinding

abstract class CommonFragmentActivity : BaseViewBindingActivity<ActivityCommonFragmentBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ActivityCommonFragmentBinding {
        return ActivityCommonFragmentBinding.inflate(inflater)
    }

    protected abstract fun createFragment(): Fragment

    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(bd.fragmentContainer.id, fragment)
            .commit()
    }

    /**
     * Removes the fragments already in the container and adds this one. commit schedules the
     * change rather than applying it at once.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(bd.fragmentContainer.id, fragment)
            .commit()
    }

    override fun setupFragment() {
        super.setupFragment()
        addFragment(createFragment())
    }
}
