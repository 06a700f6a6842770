package com.tuya.sdk.ble.core.analysis;

import java.util.HashMap;

/**
 * Statistics of a bound BLE device's connection, one device (uuid) at a time: its start (direct or not), then its
 * success or failure, sent as one event for the device started.
 */
public enum BleConnectStatHelper {
    INSTANCE;

    private static final String TAG = "BleConnectStatHelper";

    public String uuid;
    public final HashMap<String, Object> statParams = new HashMap<>();

    public synchronized void connectStatStart(String uuid, boolean isSingle, boolean directly) {
        statParams.clear();
        this.uuid = uuid;
        statParams.put("uuid", uuid);
        statParams.put("single", isSingle);
        statParams.put("directly", directly);
        statParams.put("beginTime", System.currentTimeMillis());
    }

    public synchronized void connectStatSuccess(String uuid, String pid) {
        if (BleConfigStatHelper.end(TAG, "ble_connect", statParams, this.uuid, uuid, pid, "success", null)) {
            this.uuid = null;
        }
    }

    public synchronized void connectStatFail(String uuid, String pid, int code, String msg) {
        if (BleConfigStatHelper.end(TAG, "ble_connect", statParams, this.uuid, uuid, pid, "failure", code + " " + msg)) {
            this.uuid = null;
        }
    }
}
