/*
 * Looks up connection status per key in a concurrent map of BLE connections, and initializes the
 * shared Bluetooth client on construction.
 */
package com.tuya.smart.common;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class ResultCache {

    public ConcurrentHashMap<String, BleConnectImpl> connections = new ConcurrentHashMap<>();

    public ResultCache(Context context) {
        BluetoothClientHolder2.getInstance().initClient(context);
    }

    public int getStatus(String str) {
        int status;
        BleConnectImpl bleConnectImpl = this.connections.get(str);
        // Reports 0 when there is no connection for the key or it has no notify cache.
        if (bleConnectImpl == null || bleConnectImpl.notifyCache == null) {
            status = 0;
        } else {
            status = bleConnectImpl.notifyCache.getConnectStatus(str);
        }
        return status;
    }
}
