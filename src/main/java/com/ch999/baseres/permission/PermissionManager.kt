package com.ch999.baseres.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class PermissionManager(private val activity: Activity) {

    /** Asks the system for the [permissions] not granted yet; [result] gets true when all are granted. */
    fun requestPermissions(permissions: List<String>, result: (Boolean) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            result(true)
            return
        }
        val registry = (activity as? ComponentActivity)?.activityResultRegistry
        if (registry == null) {
            result(false)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register(
            "permission#" + keys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher?.unregister()
            result(grants.isNotEmpty() && grants.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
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
