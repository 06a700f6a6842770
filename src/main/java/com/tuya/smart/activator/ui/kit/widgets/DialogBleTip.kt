/*
 * A plain dialog whose single padded text view names the first missing need for Bluetooth pairing,
 * checking Bluetooth first. The text is set only by refreshState, so it has to be called for the
 * dialog to say anything.
 */
package com.tuya.smart.activator.ui.kit.widgets

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tuya.smart.activator.ui.kit.utils.LocationPermissionHelper
import com.tuya.smart.activator.wifi.reset.R
import com.tuya.smart.utils.BleUtils

/** Asks for what Bluetooth pairing needs that is missing: Bluetooth on, location allowed. */
class DialogBleTip(private val activity: Activity, fragment: Fragment) : Dialog(activity) {
    private val tipView = TextView(activity).apply {
        // The padding is 24 dp turned into pixels; at a density of 2.0 that is 48 px on each side.
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        setContentView(tipView)
    }

    /** Shows what is still missing. */
    fun refreshState() {
        // Location is not checked here: whenever Bluetooth is on, the location tip shows.
        tipView.setText(
            if (!BleUtils.isBluetoothOpen(activity)) R.string.ty_activator_ble_tip_open_bluetooth
            else R.string.ty_activator_ble_tip_allow_location
        )
    }
}
