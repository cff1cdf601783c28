/*
 * Forwards an activity's permission request to PermissionManager with the caller's result
 * callback, and always returns true.
 */
package ch999.app.UI.helper

import android.app.Activity
import cn.bingoogolapple.qrcode.utils.f
import com.ch999.baseres.permission.PermissionManager

class ActivityPermissionRequester : f.a_2 {
    override fun a(
        activity: Activity,
        permissions: List<String>,
        result: (Boolean) -> Unit
    ): Boolean {
        PermissionManager(activity).requestPermissions(permissions, result)
        return true
    }
}
