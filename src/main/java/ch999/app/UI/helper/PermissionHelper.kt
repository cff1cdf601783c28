/*
 * Builds a table from integer request codes to the permissions each request needs, plus a title
 * and description, and registers it with PermissionManager. Titles and descriptions come from
 * string resources with the short business name filled in. Several permission lists come from
 * helper calls rather than fixed lists, so they are computed at the moment this runs. Last, an
 * ActivityPermissionRequester is handed over, which sends requests through PermissionManager.
 */
package ch999.app.UI.helper

import android.Manifest
import android.content.Context
import ch999.app.UI.R
import cn.bingoogolapple.qrcode.utils.f
import com.ch999.baseres.permission.PermissionInfo
import com.ch999.baseres.permission.PermissionManager
import com.ch999.util.AndroidVersionCompact
import com.luck.picture.lib.config.PictureMimeType
import ud.a_2

/**
 * 全局权限申请配置
 */
object PermissionHelper {

    /**
     * Every string and permission list is resolved at once, so the registered text stays fixed at
     * call time and does not follow later resource changes. Keys must stay unique, because mapOf
     * keeps only the last value for a repeated key. Code 4102 carries POST_NOTIFICATIONS with an
     * empty title and description.
     */
    fun setupPermissionRequests(context: Context) {
        val res = context.resources
        // Substituted into each title and description format. For the combined audio, camera and
        // storage description it is passed three times.
        val businessName = res.getString(R.string.comp_jiuji_short_name)

        // 权限请求码 -> 所需权限及说明
        PermissionManager.registerPermissionInfo(
            mapOf(
                4097 to PermissionInfo(
                    listOf(Manifest.permission.CAMERA),
                    res.getString(R.string.permission_camera_title, businessName),
                    res.getString(R.string.permission_camera_desc, businessName)
                ),
                4098 to PermissionInfo(
                    listOf(Manifest.permission.READ_CONTACTS),
                    res.getString(R.string.permission_read_contact_title, businessName),
                    res.getString(R.string.permission_read_contact_desc, businessName)
                ),
                4099 to PermissionInfo(
                    listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    res.getString(R.string.permission_location_title, businessName),
                    res.getString(R.string.permission_location_desc, businessName)
                ),
                4100 to PermissionInfo(
                    listOf(Manifest.permission.RECORD_AUDIO),
                    res.getString(R.string.permission_record_audio_title, businessName),
                    res.getString(R.string.permission_record_audio_desc, businessName)
                ),
                4101 to PermissionInfo(
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    res.getString(R.string.permission_read_write_storage_title, businessName),
                    res.getString(R.string.permission_read_write_storage_desc, businessName)
                ),
                4103 to PermissionInfo(
                    AndroidVersionCompact.getStoragePermissionCompact13(
                        context,
                        Manifest.permission.CAMERA
                    ),
                    res.getString(R.string.permission_combine_title, businessName),
                    res.getString(
                        R.string.permission_camera_storage_desc,
                        businessName
                    )
                ),
                4104 to PermissionInfo(
                    AndroidVersionCompact.getStoragePermissionCompact13(
                        context,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    res.getString(R.string.permission_combine_title, businessName),
                    res.getString(
                        R.string.permission_audio_camera_storage_desc,
                        businessName,
                        businessName,
                        businessName
                    )
                ),
                4105 to PermissionInfo(
                    a_2.e(context, PictureMimeType.ofImage()).toList(),
                    res.getString(R.string.permission_read_write_storage_title, businessName),
                    res.getString(R.string.permission_read_write_storage_desc, businessName)
                ),
                4112 to PermissionInfo(
                    a_2.e(context, PictureMimeType.ofVideo()).toList(),
                    res.getString(R.string.permission_read_write_storage_title, businessName),
                    res.getString(R.string.permission_read_write_storage_desc, businessName)
                ),
                4113 to PermissionInfo(
                    a_2.e(context, PictureMimeType.ofAudio()).toList(),
                    res.getString(R.string.permission_read_write_storage_title, businessName),
                    res.getString(R.string.permission_read_write_storage_desc, businessName)
                ),
                4114 to PermissionInfo(
                    a_2.e(context, PictureMimeType.ofAll()).toList(),
                    res.getString(R.string.permission_read_write_storage_title, businessName),
                    res.getString(R.string.permission_read_write_storage_desc, businessName)
                ),
                4102 to PermissionInfo(
                    listOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ),
                    "",
                    ""
                ),
                4115 to run {
                    // The list is computed first so that its size can pick the text. A list with
                    // two or more entries gets the combined title and the camera-storage
                    // description. A single-entry list gets the plain camera title and
                    // description.
                    val permissions = AndroidVersionCompact.getCameraAndStoragePermissionCompact10(context)
                    PermissionInfo(
                        permissions,
                        if (permissions.size > 1) res.getString(R.string.permission_combine_title, businessName) else res.getString(R.string.permission_camera_title, businessName),
                        if (permissions.size > 1) res.getString(R.string.permission_camera_storage_desc, businessName) else res.getString(R.string.permission_camera_desc, businessName)
                    )
                },
            )
        )

        // The requester passed here forwards requests to the same PermissionManager whose
        // permission info was registered above.
        f.b(ActivityPermissionRequester())
    }
}
