/*
 * Prepares BLE activation by touching the shared Bluetooth client holder, then creating a
 * BleScanner bound to the SDK application context.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.TuyaSdk;

public class DeviceActivator {
        public final BleScanner bleManager;
        public Callback2 listener;
        public DeviceActivator() {
            BluetoothClientHolder3.getInstance().getBluetoothClient();
            bleManager = new BleScanner(TuyaSdk.getApplication());
        }

    public interface Callback2 {
    }
}
