package com.tuya.sdk.ble.core.analysis;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.common.TuyaCommonUtils;

import java.util.HashMap;

/**
 * Statistics of a BLE device's pairing, one device (uuid) at a time: its start, then its success or failure, sent as
 * one event for the device started.
 */
public enum BleConfigStatHelper {
    INSTANCE;

    private static final String TAG = "BleConfigStatHelper";

    public String uuid;
    public final HashMap<String, Object> statParams = new HashMap<>();

    public synchronized void configStatStart(String uuid, boolean isSingle) {
        statParams.clear();
        this.uuid = uuid;
        statParams.put("uuid", uuid);
        statParams.put("single", isSingle);
        statParams.put("beginTime", System.currentTimeMillis());
    }

    public synchronized void configStatSuccess(String uuid, String pid) {
        if (end(TAG, "ble_config", statParams, this.uuid, uuid, pid, "success", null)) {
            this.uuid = null;
        }
    }

    public synchronized void configStatFail(String uuid, String pid, int code, String msg) {
        if (end(TAG, "ble_config", statParams, this.uuid, uuid, pid, "failure", code + " " + msg)) {
            this.uuid = null;
        }
    }

    /**
     * Sends the result of the run started for startedUuid as one event; a result for another device is logged and
     * dropped (false). Shared with the connect statistics.
     */
    static boolean end(String tag, String eventId, HashMap<String, Object> statParams, String startedUuid,
                       String nowUuid, String pid, String result, String error) {
        if (!TextUtils.equals(startedUuid, nowUuid)) {
            L.e(tag, eventId + " " + result + ": uuid not match oldId = " + startedUuid + ", nowId = " + nowUuid);
            return false;
        }
        statParams.put("pid", pid);
        statParams.put("result", result);
        if (error != null) {
            statParams.put("errorMsg", error);
        }
        statParams.put("endTime", System.currentTimeMillis());
        TuyaCommonUtils.logEvent(eventId, new HashMap<String, Object>(statParams));
        return true;
    }
}
