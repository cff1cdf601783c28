/*
 * Holds one bottom sheet row: its title, selected and first/last flags, and click callback.
 */
package com.ch999.lib.view.dialog.bottomsheet

data class SimpleBottomSheetItemData(
    override var title: CharSequence?,
    override var isSelected: Boolean = false,
    override var isFirst: Boolean = false,
    override var isLast: Boolean = false,
    override var onItemClick: () -> Unit
) : BottomSheetItem
