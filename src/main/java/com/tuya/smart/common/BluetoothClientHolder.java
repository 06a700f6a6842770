/*
 * Holds one BluetoothClient for the whole process, built on the SDK's application object when
 * getInstance is first called. Callers share that single client through getClient.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.smart.sdk.TuyaSdk;

public final class BluetoothClientHolder {
    public static BluetoothClientHolder instance;

    public BluetoothClient client;

    public BluetoothClientHolder() {
        this.client = new BluetoothClient(TuyaSdk.getApplication());
    }

    /**
     * Synchronized so that two threads making the first call at the same time still construct only
     * one holder, and so only one client.
     */
    public static synchronized BluetoothClientHolder getInstance() {
        if (instance == null) {
            instance = new BluetoothClientHolder();
        }
        return instance;
    }

    public BluetoothClient getClient() {
        return client;
    }
}
