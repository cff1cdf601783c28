/*
 * Echoes each typed query into the search view, then clears or refreshes the address results.
 */
package com.ch999.jiujibase.view.dialog

import com.ch999.jiujibase.databinding.DialogAddrConfirmBinding

class AddrSearchWatcher(
    private val binding: DialogAddrConfirmBinding,
    private val dialog: AddrConfirmDialog
) : (CharSequence) -> Unit {
    override fun invoke(s: CharSequence) {
        binding.searchTextView.setText(s)
        if (s.isEmpty()) {
            // Empty input shows no list instead of searching blank.
            binding.resultList.adapter = null
        } else {
            dialog.searchAddress(s.toString())
        }
    }

}
