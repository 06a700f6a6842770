/*
 * Checks whether location is switched on and whether both location permissions are held, and asks
 * for them when they are not. Every member sits in the companion; getInstance hands out one lazily
 * made instance that holds no state of its own. requestLocationPermission either reports success
 * at once or leaves the answer to the activity's permission result under request code 4096.
 */
package com.tuya.smart.activator.ui.kit.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tuya.smart.typermission.ui.callback.PermissionUIListener

/** The location permission and service that reading the phone's Wi-Fi name needs. */
class LocationPermissionHelper private constructor() {
    interface OnPermissionDialogListener

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        private val helper by lazy { LocationPermissionHelper() }

        @JvmStatic
        fun getInstance() = helper

        @JvmStatic
        fun isLocationServiceOpen(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either the GPS provider or the network provider being on counts as the service being
            // open.
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        @JvmStatic
        fun hasLocationPermission(context: Context) = PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun shouldShowLocationRequestRationale(activity: Activity) =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)

        /**
         * Asks for the location permissions; held already, the listener hears so at once, else the system asks
         * the user (the activity's result tells the answer).
         */
        @JvmStatic
        fun requestLocationPermission(
            activity: Activity,
            scene: String,
            limit: Boolean,
            listener: PermissionUIListener,
            dialogListener: OnPermissionDialogListener,
            onResult: (Boolean) -> Unit
        ) {
            // When the permissions are already held, listener and onResult both hear it
            // synchronously, before this returns.
            if (hasLocationPermission(activity)) {
                listener.onGranted(PERMISSIONS.toList(), true)
                onResult(true)
            } else {
                // When they are not held, neither listener nor onResult is called here; the answer
                // comes with request code 4096 through the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 4096)
            }
        }
    }
}
