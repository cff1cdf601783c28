/*
 * Provides a dialog built on UiConfigurableDialog that defaults to fresh DialogParamsBase
 * parameters and supplies its own configurator.
 */
package com.ch999.lib.view.dialog.common

import android.content.Context
import com.ch999.lib.view.dialog.uiconfigurable.DialogConfigurator
import com.ch999.lib.view.dialog.uiconfigurable.DialogParams
import com.ch999.lib.view.dialog.uiconfigurable.DialogParamsBase
import com.ch999.lib.view.dialog.uiconfigurable.UiConfigurableDialog

open class CommonDialog(
    context: Context,
    params: DialogParams = DialogParamsBase()
) : UiConfigurableDialog(context, params) {

    /**
     * Each call returns a new CommonDialogConfigurator that holds this dialog instance.
     */
    override fun createConfigurator(): DialogConfigurator {
        return CommonDialogConfigurator(this)
    }
}
