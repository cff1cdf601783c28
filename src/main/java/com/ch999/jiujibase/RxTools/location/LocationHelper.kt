/*
 * Tells whether a location fix can be asked for right now: at least one location permission must
 * be granted and the device's location service must be switched on.
 */
package com.ch999.jiujibase.RxTools.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

object LocationHelper {

    /** True when the app may read the location and the device's location service is on. */
    @JvmStatic
    fun isLocationAvailable(context: Context): Boolean {
        // Either permission is enough, so an app holding only coarse location still counts as
        // granted.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return granted && LocationManagerCompat.isLocationEnabled(manager)
    }
}
