/*
 * Bridges BaseQuickAdapter to view bindings. The adapter passes layout id 0, and
 * onCreateDefViewHolder inflates each row through onCreateViewBinding instead, storing the binding
 * in its holder. convert later hands that stored binding and the item to onBindViewHolder. Each
 * hook defaults to its partner, so overriding either name in a pair works.
 */
package com.ch999.lib.view.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.recyclerview.BindingViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A list adapter whose rows are view bindings. Subclasses create the binding in
 * onCreateViewBinding or onCreateBinding, and bind items in onBindViewHolder or onBindItem.
 */
abstract class JiujiViewBindingAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BindingViewHolder<VB>>(0, data) {

    open fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB =
        onCreateBinding(inflater, parent)

    /**
     * Reached only when neither creation hook is overridden, failing at the first row created.
     */
    open fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): VB =
        throw UnsupportedOperationException("${javaClass.name} creates no binding")

    open fun onBindViewHolder(binding: VB, item: T) = onBindItem(binding, item)

    open fun onBindItem(binding: VB, item: T) {}

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(onCreateViewBinding(LayoutInflater.from(parent.context), parent))

    override fun convert(holder: BindingViewHolder<VB>, item: T) {
        onBindViewHolder(holder.viewBinding, item)
    }
}
