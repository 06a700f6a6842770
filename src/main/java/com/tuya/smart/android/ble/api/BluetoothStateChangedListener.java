package com.tuya.smart.android.ble.api;

import com.tuya.sdk.blelib.connect.listener.BluetoothStateListener;

/** Told when the phone's Bluetooth is switched on or off; the radio library's listener under the SDK's name. */
public interface BluetoothStateChangedListener extends BluetoothStateListener {
}
