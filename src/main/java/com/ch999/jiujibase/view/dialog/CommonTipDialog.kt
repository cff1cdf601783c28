/*
 * A tip dialog whose layout is configured once in init and which is filled and shown through
 * showDialog. init wires clickable links, the button behavior, the sizing and the dismiss
 * callback. showDialog stores the data and callbacks that the button listeners read later, so each
 * call replaces the previous ones. Each button runs its callback if one was given, otherwise opens
 * its link from the data, and then dismisses, which triggers onDismiss.
 */
package com.ch999.jiujibase.view.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.commonUI.CustomViewDialog
import com.ch999.jiujibase.databinding.DialogCommonTipNewBinding
import com.ch999.jiujibase.model.DialogBean
import com.ch999.jiujibase.util.DeviceUtil
import com.ch999.jiujibase.util.JiujiTextUtils
import com.ch999.jiujibase.util.applyRoundCorners
import com.ch999.lib.common.extension.bindButtonText
import com.ch999.lib.common.extension.openLink
import kotlin.math.roundToInt

class CommonTipDialog(
    private val context: Context,
    onDismiss: (() -> Unit)? = null
) : CustomViewDialog(context) {

    private val binding = DialogCommonTipNewBinding.inflate(LayoutInflater.from(context))
    private var dialogData: DialogBean? = null
    private var confirmCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    private val contentColor by lazy { Color.parseColor("#333333") }
    private val linkColor by lazy { Color.parseColor("#F21C1C") }

    init {
        val metrics = context.resources.displayMetrics
        binding.tvContent.apply {
            highlightColor = Color.TRANSPARENT
            // LinkMovementMethod makes link spans in the content clickable, and the transparent
            // highlight hides the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.bgTitle.applyRoundCorners()

        // Without a callback the button opens the link configured in the dialog data
        binding.btnConfirm.setOnClickListener {
            // invoke() returns Unit, which is never null, so openLink runs only when no callback
            // is set.
            confirmCallback?.invoke() ?: openLink(context, dialogData?.confirmLink)
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            cancelCallback?.invoke() ?: openLink(context, dialogData?.cancelLink)
            dismiss()
        }
        // Content scrolls once it passes 60% of the screen height, and the width is 80% of the
        // screen width: 1080 px gives 864.
        binding.scrollContent.maxHeight = (metrics.heightPixels * 0.6f).roundToInt()
        setDialogWidth((metrics.widthPixels * 0.8f).roundToInt())
        setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.TRANSPARENT)
        setGravity(Gravity.CENTER)
        setCustomView(binding.root)
        create()
        // Set after create(). Back presses do not cancel the dialog, and the buttons close it
        // through dismiss().
        getDialog().setCancelable(false)
        setOnDismissListener { onDismiss?.invoke() }
    }

    @JvmOverloads
    fun showDialog(
        data: DialogBean,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null
    ): Boolean {
        // Returns false and shows nothing for empty data, leaving the earlier data and callbacks
        // in place.
        if (!data.isDataNotEmpty()) return false
        dialogData = data
        confirmCallback = onConfirm
        cancelCallback = onCancel

        binding.tvTitle.apply {
            text = data.title ?: ""
            // Uses the body color #333333 when headColor cannot be used.
            setTextColor(DeviceUtil.parseColorOrDefault(data.headColor, contentColor))
        }
        binding.tvContent.text = JiujiTextUtils.buildContentText(
            context,
            data,
            contentColor,
            linkColor,
            false,
            false
        )
        binding.btnCancel.bindButtonText(data.cancelBtnText)
        binding.btnConfirm.bindButtonText(data.confirmBtnText)
        show()
        return true
    }
}
