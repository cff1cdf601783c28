/*
 * Wraps a Boolean callback as a function object, forwarding each login result unchanged.
 */
package com.ch999.product.view.fragment

class NewProductDetailFragmentLoginCallback(private val onLogin: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        onLogin(loggedIn)
    }

}
