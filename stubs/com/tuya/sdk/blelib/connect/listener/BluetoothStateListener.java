/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): told when Bluetooth is switched on or off. */
package com.tuya.sdk.blelib.connect.listener;

public interface BluetoothStateListener {
    void onBluetoothStateChanged(boolean openOrClosed);
}
