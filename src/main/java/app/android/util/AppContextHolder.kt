/*
 * Holds the application context for app-wide use, and init must run before getAppContext, which
 * otherwise throws a RuntimeException.
 */
package app.android.util

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

object AppContextHolder {

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        Utils.init(context.applicationContext as Application)
        // Utils is initialized on every call, but only the first context is stored.
        if (appContext != null) return
        appContext = context.applicationContext
    }

    fun getAppContext(): Context {
        return appContext ?: throw RuntimeException("Please call [EasyAndroid.init(context)] first")
    }

}
