/*
 * A bottom sheet row's text, selected state, first and last position flags, and tap action.
 */
package com.ch999.lib.view.dialog.bottomsheet

interface BottomSheetItem {
    var title: CharSequence?
    var isSelected: Boolean
    var isFirst: Boolean
    var isLast: Boolean
    var onItemClick: () -> Unit
}
