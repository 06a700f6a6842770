/*
 * Holds one process-wide BluetoothClient, built from the application context when the class loads
 * and shared through the static instance, so every caller of getInstance gets the same client.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.BluetoothClient;

public class BluetoothClientHolder3 {

    public BluetoothClient bluetoothClient;

    public static final BluetoothClientHolder3 instance = new BluetoothClientHolder3();

    public BluetoothClientHolder3() {
        bluetoothClient = new BluetoothClient(ApplicationUtils.getApplication());
    }

    public static BluetoothClientHolder3 getInstance() {
        return instance;
    }

    public BluetoothClient getBluetoothClient() {
        return bluetoothClient;
    }
}
