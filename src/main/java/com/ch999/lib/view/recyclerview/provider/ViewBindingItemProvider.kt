/*
 * Narrows BaseBindingItemProvider so subclasses must implement createBinding and convert; bindItem
 * forwards to convert, leaving one required hook per step.
 */
package com.ch999.lib.view.recyclerview.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingItemProvider<VB : ViewBinding, T>(itemViewType: Int) :
    BaseBindingItemProvider<VB, T>(itemViewType) {

    abstract override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun convert(binding: VB, item: T)

    override fun bindItem(binding: VB, item: T) = convert(binding, item)
}
