/*
 * Checks the permission infos that PermissionHelper.setupPermissionRequests registers with
 * PermissionManager. It also checks that a request through ActivityPermissionRequester reaches the
 * system and shows the matching info on the page only while the answer is pending.
 */
package ch999.app.UI.helper

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import ch999.app.UI.R
import cn.bingoogolapple.qrcode.utils.f
import com.ch999.baseres.permission.PermissionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun permissionInfosRegistered() {
        PermissionHelper.setupPermissionRequests(app)
        val camera = PermissionManager.getPermissionInfo(4097)!!
        assertEquals(listOf(Manifest.permission.CAMERA), camera.permissions)
        val name = app.getString(R.string.comp_jiuji_short_name)
        // The camera info's title is the formatted camera title with the app's short name
        // inserted.
        assertEquals(app.getString(R.string.permission_camera_title, name), camera.title)
        assertEquals(2, PermissionManager.getPermissionInfo(4099)!!.permissions.size)
        // Also checks the type of the requester the setup put in place.
        assertTrue(f.requester is ActivityPermissionRequester)
    }

    @Test
    fun requestsGoThroughTheSystemShowingTheRegisteredInfoMeanwhile() {
        PermissionHelper.setupPermissionRequests(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val results = mutableListOf<Boolean>()
        val perms = listOf(Manifest.permission.CAMERA)
        // The call must return true; the callback collects each result.
        assertTrue(ActivityPermissionRequester().a(activity, perms) { results += it })
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(perms, request.requestedPermissions.toList())
        val camera = PermissionManager.getPermissionInfo(4097)!!
        // While the answer is pending, the first child of the content is a TextView with the title
        // and description on two lines.
        assertEquals(camera.title + "\n" + camera.desc, (content.getChildAt(0) as TextView).text.toString())
        // Denial is fed back through the activity, which must deliver false and remove the info
        // view.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(false), results)
        assertEquals(0, content.childCount)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The permission is already granted, so true comes back at once and no info view is added.
        PermissionManager(activity).requestPermissions(perms) { results += it }
        assertEquals(listOf(false, true), results)
        assertEquals(0, content.childCount)
    }
}
