/*
 * Wires an address field, a clear button, a result dropdown and a confirm button inside a plain
 * Dialog. Text changes feed a watcher chain. searchAddress asks the Geocoder, and showResults puts
 * the answers into a new list on the main thread if the field still holds that keyword.
 * pickedAddress marks text that was set as chosen, so searchAddress ignores it. Confirm hands the
 * field's current text to onConfirm and then dismisses the dialog.
 */
package com.ch999.jiujibase.view.dialog

import android.app.Dialog
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.jiujibase.databinding.DialogAddrConfirmBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Lets the user type an address, pick one of the addresses found for it from the dropdown, and
 * confirm it.
 */
class AddrConfirmDialog @JvmOverloads constructor(
    context: Context,
    address: String? = null,
    private val geocoder: Geocoder = Geocoder(context),
    private val onConfirm: (String) -> Unit = {}
) : Dialog(context) {

    val binding = DialogAddrConfirmBinding.inflate(LayoutInflater.from(context))
    // Set from the constructor's address and from pick; any search for other text clears it.
    private var pickedAddress: String? = null

    init {
        setContentView(binding.root)
        binding.resultList.layoutManager = LinearLayoutManager(context)
        val watcher = ClearButtonTextWatcher(binding.ivClear, binding.etAddress, AddrSearchWatcher(binding, this))
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                watcher(s ?: "")
                // Empty text hides the dropdown here too, for example after the clear button
                // empties the field.
                if (s.isNullOrEmpty()) setDropdownVisible(false)
            }
        })
        binding.etAddress.setOnFocusChangeListener { _, hasFocus ->
            binding.ivClear.visibility = if (hasFocus && binding.etAddress.length() > 0) View.VISIBLE else View.GONE
            if (!hasFocus) DismissDropdownAction(this)()
        }
        binding.ivClear.setOnClickListener { binding.etAddress.setText("") }
        binding.btnConfirm.setOnClickListener {
            // Typed text is passed on whether or not it came from the dropdown.
            onConfirm(binding.etAddress.text.toString())
            dismiss()
        }
        // pickedAddress is set before setText, whose change reaches the text listener registered
        // above, so the initial address counts as already chosen.
        pickedAddress = address
        binding.etAddress.setText(address)
    }

    /** Looks the keyword up with the system's geocoder; what it finds fills the dropdown. */
    fun searchAddress(keyword: String) {
        // Text equal to the chosen address is not searched again.
        if (keyword == pickedAddress) return
        pickedAddress = null
        // From API 33 the geocoder answers through a listener. Before that the call blocks, so it
        // runs on a new thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(keyword, MAX_RESULTS, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = showResults(keyword, addresses)
                // A geocoder error shows no results, which hides the dropdown.
                override fun onError(errorMessage: String?) = showResults(keyword, emptyList())
            })
        } else {
            Thread {
                // An exception, such as an IOException from the geocoder service, becomes null and
                // then an empty list.
                @Suppress("DEPRECATION")
                val found = runCatching { geocoder.getFromLocationName(keyword, MAX_RESULTS) }.getOrNull()
                showResults(keyword, found.orEmpty())
            }.start()
        }
    }

    private fun showResults(keyword: String, addresses: List<Address>) {
        // Each row is the first address line, or else the feature name; addresses with neither are
        // dropped.
        val lines = addresses.mapNotNull { it.getAddressLine(0) ?: it.featureName }
        // Answers can arrive off the main thread, so the view work is posted to the view's thread.
        binding.root.post {
            // A later keyword's results replace these, so late answers are dropped.
            if (binding.etAddress.text.toString() != keyword) return@post
            // Each answer gets a new adapter holding its own lines, and tapping a row picks that
            // row's text.
            binding.resultList.adapter = ResultAdapter(lines.toMutableList()).apply {
                setOnItemClickListener { _, _, position -> pick(data[position]) }
            }
            setDropdownVisible(lines.isNotEmpty())
        }
    }

    private fun pick(address: String) {
        // Set before setText so that searchAddress, if asked for this text, returns at once.
        pickedAddress = address
        binding.etAddress.setText(address)
        // Puts the cursor after the last character.
        binding.etAddress.setSelection(address.length)
        DismissDropdownAction(this)()
    }

    fun setDropdownVisible(visible: Boolean) {
        binding.llDropdown.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private class ResultAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    private companion object {
        /**
         * Caps how many matches one geocoder query returns.
         */
        const val MAX_RESULTS = 10
    }
}
