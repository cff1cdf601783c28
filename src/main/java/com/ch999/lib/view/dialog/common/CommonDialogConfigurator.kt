/*
 * Implements the configurator by calling Dialog.findViewById with the framework ids that
 * UiConfigurableDialog gives its default content, so custom content that reuses those ids is found
 * too.
 */
package com.ch999.lib.view.dialog.common

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ch999.lib.view.dialog.uiconfigurable.DialogConfigurator

/** Looks the parts up by the framework ids the default content uses. */
class CommonDialogConfigurator(private val dialog: Dialog) : DialogConfigurator {
    override fun findTitleView(): TextView? = dialog.findViewById(android.R.id.title)

    override fun findMessageView(): TextView? = dialog.findViewById(android.R.id.message)

    override fun findInputView(): EditText? = dialog.findViewById(android.R.id.input)

    /**
     * button1 is confirm and button2 is cancel, the same pairing the default content uses.
     */
    override fun findConfirmView(): View? = dialog.findViewById(android.R.id.button1)

    override fun findCancelView(): View? = dialog.findViewById(android.R.id.button2)
}
