package com.scorpio.mylib.Routers

import android.content.Context
import android.os.Bundle
import com.ch999.jiujibase.util.RouterUtils

object RouterHelper {

    /** Collects a link, its extras and the context it opens from; [go] opens it through RouterUtils. */
    class RouterBuilder {
        private var url: String? = null
        private var context: Context? = null
        private var bundle: Bundle? = null

        fun setUrl(url: String?) = apply { this.url = url }

        fun setContext(context: Context?) = apply { this.context = context }

        fun setBundle(bundle: Bundle?) = apply { this.bundle = bundle }

        fun go(): Boolean = RouterUtils.navigate(context, url, bundle)
    }
}
