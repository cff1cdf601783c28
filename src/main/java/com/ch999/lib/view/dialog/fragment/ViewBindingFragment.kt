/*
 * Builds dialog parameters whose content view is inflated through a ViewBinding factory, storing
 * the binding and passing it to a subclass hook.
 */
package com.ch999.lib.view.dialog.fragment

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.dialog.uiconfigurable.DialogParamsBase

open class ViewBindingFragment<VB : ViewBinding>(
    private val onCreateViewBinding: (LayoutInflater) -> VB
) : DialogParamsBase() {
    /**
     * Null until the provider runs; each later run replaces it with the newest binding.
     */
    protected var binding: VB? = null

    init {
        // Inflates the binding when the content view is requested and returns its root
        setContentViewProvider { context ->
            val viewBinding = onCreateViewBinding(LayoutInflater.from(context))
            binding = viewBinding
            onBindingCreated(viewBinding)
            viewBinding.root
        }
    }

    protected open fun onBindingCreated(binding: VB) {
    }
}
