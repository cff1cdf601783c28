/*
 * Builds an Android Dialog around one custom view from settings collected beforehand. The setters
 * only store values; create reads them all into a new Dialog, and show or getDialog call create on
 * first use. Settings changed after the dialog exists take effect only on the next create, except
 * the dismiss listener, which is also set on the live dialog.
 */
package com.ch999.commonUI

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A dialog around a custom view. Setters apply on [create]; [getDialog] creates it if needed.
 */
open class CustomViewDialog(private val mContext: Context) {
    private var dialog: Dialog? = null
    private var customView: View? = null
    private var dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
    private var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var dialogGravity = Gravity.CENTER
    private var dialogPadding = 0
    private var animations = 0
    private var backgroundColor = Color.WHITE
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setCustomView(view: View) {
        customView = view
    }

    fun setDialogWidth(width: Int) {
        dialogWidth = width
    }

    fun setDialogHeight(height: Int) {
        dialogHeight = height
    }

    fun setGravity(gravity: Int) {
        dialogGravity = gravity
    }

    fun setPadding(padding: Int) {
        dialogPadding = padding
    }

    /** A style holding window animations; 0 keeps none. */
    fun setAnimations(style: Int) {
        animations = style
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    /**
     * Saved for later create calls and applied at once to a dialog that already exists.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
        dialog?.setOnDismissListener(listener)
    }

    fun create() {
        val d = Dialog(mContext)
        // Must come before setContentView, because Android refuses window features requested after
        // content is added.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            d.setContentView(view)
        }
        d.window?.apply {
            setBackgroundDrawable(ColorDrawable(backgroundColor))
            decorView.setPadding(dialogPadding, dialogPadding, dialogPadding, dialogPadding)
            setLayout(dialogWidth, dialogHeight)
            setGravity(dialogGravity)
            setWindowAnimations(animations)
        }
        d.setOnDismissListener(dismissListener)
        dialog = d
    }

    fun getDialog(): Dialog = dialog ?: run {
        create()
        dialog!!
    }

    /**
     * False before create has run.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    fun show() {
        getDialog().show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
