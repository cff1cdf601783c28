package app.android.util

import android.content.Context

object AppContextHolder {

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Only the first init counts; later calls keep the stored application context.
        if (appContext != null) return
        appContext = context.applicationContext
    }

    fun getAppContext(): Context {
        return appContext ?: throw RuntimeException("Please call [EasyAndroid.init(context)] first")
    }

}
