/*
 * Decides where a link opens. routes scans the app's declared activities for @Route and builds a
 * table from route strings to classes. findRoute looks up the normalized link in that table, and
 * navigate starts either the matching activity or a system view intent. The table is rebuilt on
 * every lookup, so no state is shared between calls.
 */
package com.ch999.jiujibase.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.github.mzule.activityrouter.router.a0_2
import router.Route

/**
 * Opens a link in the app page whose @Route matches it (the activities the manifest declares),
 * handing the page the link under [a0_2.a]; any other link goes to the system (ACTION_VIEW).
 */
object RouterUtils {
    /**
     * " /goods/detail/?id=5#top " becomes "/goods/detail": it is trimmed, the fragment and then
     * the query are cut, and trailing slashes are removed. Route keys go through the same steps,
     * so the two compare equal.
     */
    private fun normalize(link: String) = link.trim().substringBefore('#').substringBefore('?').trimEnd('/')

    private fun routes(context: Context): Map<String, Class<*>> {
        // If the package lookup fails, the table is empty and every link falls through to the
        // system.
        val activities = runCatching {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities
        }.getOrNull().orEmpty()
        val table = mutableMapOf<String, Class<*>>()
        for (info in activities) {
            // Classes that fail to load are skipped. When two activities declare the same route,
            // the one listed later wins.
            val clazz = runCatching { Class.forName(info.name) }.getOrNull() ?: continue
            clazz.getAnnotation(Route::class.java)?.value?.forEach { table[normalize(it)] = clazz }
        }
        return table
    }

    /** The activity whose route matches [link], query and fragment aside; null when none does. */
    @JvmStatic
    fun findRoute(context: Context, link: String): Class<*>? = routes(context)[normalize(link)]

    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context?, link: String?, extras: Bundle? = null): Boolean {
        if (context == null || link.isNullOrBlank()) return false
        val page = findRoute(context, link)
        val intent = if (page != null) Intent(context, page).putExtra(a0_2.a, link)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()))
        extras?.let { intent.putExtras(it) }
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any exception from startActivity, such as no app handling the view intent, yields false
        // instead of propagating.
        return runCatching { context.startActivity(intent) }.isSuccess
    }

    @JvmStatic
    fun openLink(context: Context?, link: String?) {
        navigate(context, link)
    }

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        navigate(context, url)
    }
}
