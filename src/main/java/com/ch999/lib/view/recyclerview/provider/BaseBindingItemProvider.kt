/*
 * The same binding bridge for one view type of a multi-type adapter. layoutId is 0 because
 * onCreateViewHolder inflates through onCreateBinding into a BindingViewHolder, and convert
 * unwraps that holder's binding for onBindItem. Each hook defaults to its partner, so subclasses
 * override whichever name they use.
 */
package com.ch999.lib.view.recyclerview.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.recyclerview.BindingViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * An item provider whose rows are view bindings. Subclasses create the binding in
 * onCreateBinding or createBinding, and bind items in onBindItem or bindItem.
 */
abstract class BaseBindingItemProvider<VB : ViewBinding, T>(
    override val itemViewType: Int
) : BaseItemProvider<T>() {

    override val layoutId: Int
        get() = 0

    /** The item class this provider shows. */
    abstract val itemDataClass: Class<T>

    open fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): VB =
        createBinding(inflater, parent)

    /**
     * Reached only when neither creation hook is overridden, failing at the first row of this
     * type.
     */
    open fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB =
        throw UnsupportedOperationException("${javaClass.name} creates no binding")

    open fun onBindItem(binding: VB, item: T) = bindItem(binding, item)

    open fun bindItem(binding: VB, item: T) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BindingViewHolder(onCreateBinding(LayoutInflater.from(parent.context), parent))

    override fun convert(helper: BaseViewHolder, item: T) {
        // The cast holds because this provider's own onCreateViewHolder made the holder; a holder
        // of another class throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        onBindItem((helper as BindingViewHolder<VB>).viewBinding, item)
    }
}
