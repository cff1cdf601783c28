/*
 * Builds a dialog whose layout comes from DialogParams or, when they give none, from a layout
 * assembled in code. Subclasses only pick the configurator. In onCreate the title bar is removed
 * and the content is set, and only then does onBindDialog run, so the configurator's lookups can
 * find the views. The default layout's ids let a CommonDialogConfigurator find each part.
 */
package com.ch999.lib.view.dialog.uiconfigurable

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A dialog whose content comes from [params], or else a default one with title, message, input
 * and cancel/confirm buttons (framework ids title, message, input, button2, button1).
 */
abstract class UiConfigurableDialog(context: Context, protected val params: DialogParams) :
    Dialog(context) {

    abstract fun createConfigurator(): DialogConfigurator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(params.createContentView(context) ?: createDefaultContentView())
        // A new configurator is made on every onCreate and passed straight to the params.
        params.onBindDialog(this, createConfigurator())
    }

    private fun createDefaultContentView(): View {
        // 16dp in pixels, used on all four sides; at density 2.0 this is 32px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val buttons = LinearLayout(context).apply {
            // Both buttons are 0 wide with weight 1, so they share the row equally.
            addView(Button(context).apply {
                id = android.R.id.button2
                setText(android.R.string.cancel)
                // cancel() also fires any cancel listener before dismissing, while confirm only
                // dismisses.
                setOnClickListener { cancel() }
            }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                id = android.R.id.button1
                setText(android.R.string.ok)
                setOnClickListener { dismiss() }
            }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                id = android.R.id.title
                gravity = Gravity.CENTER
                setTypeface(typeface, Typeface.BOLD)
            })
            addView(TextView(context).apply {
                id = android.R.id.message
                gravity = Gravity.CENTER
            })
            addView(EditText(context).apply { id = android.R.id.input })
            addView(buttons)
        }
    }
}
