/*
 * Describes a deposit order's progress as shared colours plus ordered steps, each step with its
 * own text colour and a type that selects its state.
 */
package com.ch999.jiujibase.data

class OrderDepositProcessInfoBean(
    val bgColor: String? = null,
    val textColor: String? = null,
    val processInfoList: List<ProcessInfo>? = null
) {
    /** type 1: a step that is done, 2: the current step (bold); other types are still to come. */
    class ProcessInfo(
        val text: String? = null,
        val textColor: String? = null,
        val type: Int = 0
    )
}
