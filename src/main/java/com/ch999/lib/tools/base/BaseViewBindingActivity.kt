/*
 * Inflates a subclass's view binding in onCreate, sets its root as the content view, and then
 * calls setupFragment, so that hook can already use bd and its views.
 */
package com.ch999.lib.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseUtilActivity() {
    private var binding: VB? = null

    /** Throws before onCreate. */
    protected val bd: VB get() = binding!!

    protected abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(bd.root)
        setupFragment()
    }

    protected open fun setupFragment() {}
}
