/*
 * A BaseQuickAdapter holder that keeps a view binding and uses the binding's root as its item
 * view.
 */
package com.ch999.lib.view.recyclerview

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BindingViewHolder<VB : ViewBinding>(val viewBinding: VB) : BaseViewHolder(viewBinding.root)
