/*
 * Requests runtime permissions for one activity and shows a white text box over the page
 * explaining why while the system prompt is up. The explanations are PermissionInfo entries
 * registered process-wide by request code. Each request registers its own one-time launcher with
 * the activity's result registry under a fresh key. When the answer comes, it removes the notice,
 * unregisters, and reports whether everything was granted.
 */
package com.ch999.baseres.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class PermissionManager(private val activity: Activity) {

    /**
     * Asks the system for the [permissions] not granted yet, showing meanwhile the registered info that covers
     * them; [result] gets true when all are granted.
     */
    fun requestPermissions(permissions: List<String>, result: (Boolean) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            result(true)
            return
        }
        // Only a ComponentActivity has a result registry, so a plain Activity is reported as
        // denied without asking.
        val registry = (activity as? ComponentActivity)?.activityResultRegistry
        if (registry == null) {
            result(false)
            return
        }
        val notice = showInfo(missing)
        // The var lets the callback unregister its own launcher, which holds a value only once
        // register returns.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register(
            "permission#" + keys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher?.unregister()
            (notice?.parent as? ViewGroup)?.removeView(notice)
            // An empty grants map counts as denied; otherwise every requested permission must come
            // back true.
            result(grants.isNotEmpty() && grants.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }

    /** Shows over the page the title and description of the first registered info that covers [missing]. */
    private fun showInfo(missing: List<String>): View? {
        // Example: a missing [CAMERA] matches an info that lists CAMERA and STORAGE, while missing
        // both matches only infos that list both. mutableMapOf keeps insertion order, so the
        // earliest registered match wins.
        val info = permissionInfos.values.firstOrNull { it.permissions.containsAll(missing) } ?: return null
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        return TextView(activity).apply {
            text = info.title + "\n" + info.desc
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            content.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        private val keys = AtomicInteger()
        private val permissionInfos = mutableMapOf<Int, PermissionInfo>()

        /** Keeps [infos] by request code; a code registered again takes the new info. */
        @JvmStatic
        fun registerPermissionInfo(infos: Map<Int, PermissionInfo>) {
            permissionInfos.putAll(infos)
        }

        @JvmStatic
        fun getPermissionInfo(requestCode: Int): PermissionInfo? = permissionInfos[requestCode]
    }
}
