package com.tuya.smart.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent

object BleUtils {
    /** Whether the phone's Bluetooth is on. */
    @JvmStatic
    fun isBluetoothOpen(context: Context): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true

    /** isBluetoothOpen under the name the door opening dialog calls. */
    @JvmStatic
    fun isBluetoothEnabled(context: Context?): Boolean = context != null && isBluetoothOpen(context)

    /** Asks the system to turn Bluetooth on; its answer comes to the activity under requestCode. */
    @JvmStatic
    fun requestEnableBluetooth(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
    }
}
