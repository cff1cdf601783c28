/*
 * Every field is nullable and starts as null, so a value the data lacks stays null. btns holds one
 * text per button.
 */
package com.ch999.user.authorization.model

/** Texts, picture and buttons of the PC scan-login page. */
class ScanningBackgroundData {
    var title: String? = null
    var headContent: String? = null
    var imagePath: String? = null
    var explain: String? = null
    var btns: List<BtnsBean>? = null

    class BtnsBean {
        var text: String? = null
    }
}
