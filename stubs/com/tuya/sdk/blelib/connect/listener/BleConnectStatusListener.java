/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): told when a device's connection changes. */
package com.tuya.sdk.blelib.connect.listener;

public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
