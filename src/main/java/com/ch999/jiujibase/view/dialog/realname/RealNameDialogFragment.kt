/*
 * Keeps the starting data and the confirm callback in fields that show() fills before the fragment
 * appears. onCreateView prefills four fields and shows data's invoiceTip. On confirm it builds a
 * new RealNameData from the edits. The callback gets that data, this fragment and a closer, and
 * only calling the closer dismisses the dialog.
 */
package com.ch999.jiujibase.view.dialog.realname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ch999.jiujibase.R
import com.ch999.jiujibase.data.RealNameData

/**
 * Shows a real-name holder (the one filled before, else the given one) for editing; confirm hands
 * back the filled data, and the dialog closes when the receiver calls complete.
 */
class RealNameDialogFragment : DialogFragment() {
    private var data: RealNameData = RealNameData.newEmptyData()
    /**
     * The arguments are the filled data, this fragment, and a closer that dismisses it.
     */
    private var onConfirm: ((RealNameData, RealNameDialogFragment, () -> Unit) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_real_name, container, false)
        // When filledRealNameData is present it supplies the shown values and the id; the tip
        // always comes from data itself.
        val shown = data.filledRealNameData ?: data
        val name = view.findViewById<EditText>(R.id.et_real_name).apply { setText(shown.realName) }
        val idCard = view.findViewById<EditText>(R.id.et_real_name_id_card).apply { setText(shown.idCard) }
        val phone = view.findViewById<EditText>(R.id.et_real_name_phone).apply { setText(shown.phone) }
        val email = view.findViewById<EditText>(R.id.et_real_name_email).apply { setText(shown.email) }
        view.findViewById<TextView>(R.id.tv_real_name_tip).text = data.invoiceTip
        view.findViewById<View>(R.id.btn_real_name_confirm).setOnClickListener {
            // The id is carried over from the shown record; the other four fields are the edit
            // texts exactly as typed, untrimmed.
            val filled = RealNameData(
                id = shown.id,
                realName = name.text.toString(),
                idCard = idCard.text.toString(),
                phone = phone.text.toString(),
                email = email.text.toString()
            )
            // dismissAllowingStateLoss lets the closer work even after the activity has saved its
            // state.
            onConfirm?.invoke(filled, this) { dismissAllowingStateLoss() }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            data: RealNameData,
            onConfirm: (RealNameData, RealNameDialogFragment, () -> Unit) -> Unit
        ): RealNameDialogFragment = RealNameDialogFragment().also {
            // Both fields are set before show, so they are in place when onCreateView runs.
            it.data = data
            it.onConfirm = onConfirm
            it.show(activity.supportFragmentManager, "RealNameDialogFragment")
        }
    }
}
