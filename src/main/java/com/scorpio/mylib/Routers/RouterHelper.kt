/*
 * The builder is mutable and each setter returns it for chaining; go passes whatever url and
 * context it holds, possibly null, to RouterUtils.navigate.
 */
package com.scorpio.mylib.Routers

import android.content.Context
import com.ch999.jiujibase.util.RouterUtils

object RouterHelper {

    /** Collects a link and the context it opens from; [go] opens it through RouterUtils. */
    class RouterBuilder {
        private var url: String? = null
        private var context: Context? = null

        fun setUrl(url: String?) = apply { this.url = url }

        fun setContext(context: Context?) = apply { this.context = context }

        fun go(): Boolean = RouterUtils.navigate(context, url)
    }
}
