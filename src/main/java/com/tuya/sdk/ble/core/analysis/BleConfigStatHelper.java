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
        end(uuid, pid, "success", null);
    }

    public synchronized void configStatFail(String uuid, String pid, int code, String msg) {
        end(uuid, pid, "failure", code + " " + msg);
    }

    private void end(String nowUuid, String pid, String result, String error) {
        if (!TextUtils.equals(uuid, nowUuid)) {
            L.e(TAG, "configStat " + result + ": uuid not match oldId = " + uuid + ", nowId = " + nowUuid);
            return;
        }
        statParams.put("pid", pid);
        statParams.put("result", result);
        if (error != null) {
            statParams.put("errorMsg", error);
        }
        statParams.put("endTime", System.currentTimeMillis());
        TuyaCommonUtils.logEvent("ble_config", new HashMap<String, Object>(statParams));
        uuid = null;
    }
}
