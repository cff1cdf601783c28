/*
 * Hides tvChoiceDsc when the content is exactly the bare "已选：" prefix; any other string becomes
 * its text and makes it visible.
 */
package com.ch999.product.helper

import android.view.View
import android.widget.TextView

/**
 * 选择描述更新回调
 */
class ChoiceDscUpdater(
    private val tvChoiceDsc: TextView
) : (String) -> Unit {
    override fun invoke(content: String) {
        if ("已选：" == content) {
            tvChoiceDsc.visibility = View.GONE
        } else {
            tvChoiceDsc.visibility = View.VISIBLE
            tvChoiceDsc.text = content
        }
    }
}
