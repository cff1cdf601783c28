/*
 * Maps each page to the subTitle string its config entry uses.
 */
package com.ch999.jiujibase.helper

/** Pages whose image comes from the page configs; [value] is the config's subTitle. */
enum class PageKey(val value: String) {
    CART("cart")
}
