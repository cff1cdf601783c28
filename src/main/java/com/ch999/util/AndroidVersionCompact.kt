/*
 * Builds runtime-permission lists for storage and camera access by API level. The camera helper
 * returns only the camera from Android 10 on, and otherwise delegates to the storage helper with
 * the camera as its extra entry.
 */
package com.ch999.util

import android.Manifest
import android.content.Context
import android.os.Build

/** Permission lists that follow the storage rules of each Android version. */
object AndroidVersionCompact {

    /** Media permissions from Android 13, read/write storage before; [others] come first. */
    @JvmStatic
    fun getStoragePermissionCompact13(context: Context, vararg others: String): List<String> {
        // Media permissions need both the app's targetSdkVersion and the device at API 33 or
        // above; an app targeting lower keeps the old pair even on a newer device.
        val storage = if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return others.toList() + storage
    }

    /** From Android 10 (scoped storage) the camera needs no storage permission. */
    @JvmStatic
    fun getCameraAndStoragePermissionCompact10(context: Context): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) listOf(Manifest.permission.CAMERA)
        else getStoragePermissionCompact13(context, Manifest.permission.CAMERA)
}
