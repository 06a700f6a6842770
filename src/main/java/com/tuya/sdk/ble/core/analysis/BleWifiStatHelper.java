package com.tuya.sdk.ble.core.analysis;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.common.TuyaCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Statistics of a BLE Wi-Fi pairing (v1 or v2), one token at a time: the record of the steps it passed, sent
 * as one event when it ends, and the start and result of the pairing, sent as an event for the token started.
 */
public enum BleWifiStatHelper {
    INSTANCE;

    private static final String TAG = "BleWifiStatHelper";

    public String recordToken;
    public final List<String> steps = new ArrayList<>();
    public final HashMap<String, Object> record = new HashMap<>();
    public String statToken;
    public final HashMap<String, Object> statParams = new HashMap<>();

    public synchronized void startBleWifiConfigRecord(String token, boolean isV2) {
        recordToken = token;
        steps.clear();
        record.clear();
        record.put("token", token);
        record.put("type", isV2 ? "v2" : "v1");
        record.put("beginTime", System.currentTimeMillis());
    }

    public synchronized void traceBleWifiConfigRecord(String step) {
        steps.add(step);
    }

    public synchronized void endBleWifiConfigRecord(boolean success, String code) {
        if (recordToken == null) {
            return;
        }
        record.put("steps", new ArrayList<>(steps));
        record.put("result", success ? "success" : "failure");
        record.put("code", code);
        record.put("endTime", System.currentTimeMillis());
        TuyaCommonUtils.logEvent("ble_wifi_config_record", new HashMap<String, Object>(record));
        recordToken = null;
    }

    public synchronized void onConfigStatEventStart(String token, boolean isV2) {
        statParams.clear();
        statToken = token;
        statParams.put("type", isV2 ? "v2" : "v1");
        statParams.put("beginTime", System.currentTimeMillis());
    }

    public synchronized void onConfigStatEventSuccess(String token, long time, boolean isV2) {
        endStat(token, "success", "time", time);
    }

    public synchronized void onConfigStatEventFailure(String token, String code, boolean isV2) {
        endStat(token, "failure", "errorCode", code);
    }

    /** Sends the result of the pairing started for this token; a result for another token is logged and dropped. */
    private void endStat(String token, String result, String key, Object value) {
        if (!TextUtils.equals(statToken, token)) {
            L.e(TAG, "configStat " + result + ": token not match oldToken = " + statToken + ", nowToken = " + token);
            return;
        }
        statParams.put("result", result);
        statParams.put(key, value);
        statParams.put("endTime", System.currentTimeMillis());
        TuyaCommonUtils.logEvent("ble_wifi_config", new HashMap<String, Object>(statParams));
        statToken = null;
    }
}
