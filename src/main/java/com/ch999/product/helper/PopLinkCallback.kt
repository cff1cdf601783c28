/*
 * When logged in, loads the helper's current item popLink into its pop dialog; false does nothing.
 */
package com.ch999.product.helper

/**
 * 弹窗链接回调
 */
class PopLinkCallback(
    private val helper: ProductChosenDialogHelper
) : (Boolean) -> Unit {
    override fun invoke(isLogin: Boolean) {
        if(isLogin){
            helper.popDialog.loadUrl(helper.getCurrentItem()?.popLink)
        }
    }
}
