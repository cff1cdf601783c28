/*
 * Holds a tip dialog's text, colours, inline links, and two buttons with their links.
 */
package com.ch999.jiujibase.model

/** A tip dialog's data: its content, and each link's text in the content opens that link. */
data class DialogBean(
    var title: String? = null,
    var headColor: String? = null,
    var content: String? = null,
    var links: List<LinkBean>? = null,
    var confirmBtnText: String? = null,
    var confirmLink: String? = null,
    var cancelBtnText: String? = null,
    var cancelLink: String? = null
) {
    data class LinkBean(var text: String? = null, var link: String? = null)

    /**
     * Only title or content count, so a dialog with buttons but no text reports no data.
     */
    fun isDataNotEmpty(): Boolean = !title.isNullOrEmpty() || !content.isNullOrEmpty()
}
