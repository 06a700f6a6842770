package com.tuya.smart.utils

import android.bluetooth.BluetoothManager
import android.content.Context

object BleUtils {
    /** Whether the phone's Bluetooth is on. */
    @JvmStatic
    fun isBluetoothOpen(context: Context): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true
}
