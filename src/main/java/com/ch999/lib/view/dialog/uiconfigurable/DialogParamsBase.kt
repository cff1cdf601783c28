/*
 * A DialogParams whose content comes from an optional provider lambda and whose binding does
 * nothing, left for subclasses to override.
 */
package com.ch999.lib.view.dialog.uiconfigurable

import android.app.Dialog
import android.content.Context
import android.view.View

open class DialogParamsBase : DialogParams {
    private var contentViewProvider: ((Context) -> View)? = null

    fun setContentViewProvider(provider: ((Context) -> View)?) {
        contentViewProvider = provider
    }

    /**
     * Without a provider this is null, so the dialog builds its default content.
     */
    override fun createContentView(context: Context): View? = contentViewProvider?.invoke(context)

    override fun onBindDialog(dialog: Dialog?, viewProvider: DialogConfigurator?) {
    }
}
