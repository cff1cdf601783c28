/*
 * Product details whose lists default to empty and whose profile defaults to a fresh object, never
 * null.
 */
package com.ch999.cart.model

class OrderAddGroupInfoDetailBean(
    var pictures: List<String> = emptyList(),
    var tagList: List<String> = emptyList(),
    var productNameTxt: String? = null,
    var skuName: String? = null,
    var price: String? = null,
    val profile: ProfileBean = ProfileBean()
) {
    class ProfileBean(var title: String? = null, var linkText: String? = null, var link: String? = null) {
        /**
         * True when title or linkText has text; link is not checked, so a profile with only a link
         * counts as empty.
         */
        fun isDataNotEmpty(): Boolean = !title.isNullOrEmpty() || !linkText.isNullOrEmpty()
    }
}
