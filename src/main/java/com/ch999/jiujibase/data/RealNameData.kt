/*
 * Holds one real-name invoice holder, which may nest the last-entered one; newEmptyData gives id 0
 * and every other field null.
 */
package com.ch999.jiujibase.data

/** A real-name invoice holder; filledRealNameData is the one the user entered last. */
class RealNameData(
    var id: Int = 0,
    var realName: String? = null,
    var idCard: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var invoiceTip: String? = null,
    var filledRealNameData: RealNameData? = null
) {
    companion object {
        @JvmStatic
        fun newEmptyData() = RealNameData()
    }
}
