/*
 * Collects OTA statistics for one device at a time in a shared map and logs them as one event.
 * statStart clears the map and records the device id, type and begin time; statSuccess or
 * statFailure then add the result, pid, firmware details and end time and log the map, but only
 * when the given id matches the started one, otherwise they log an error. All three methods
 * synchronize on the instance, and SingletonHolder holds a shared instance.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;

public class OtaStatHelper {
    public String devId;
    
    public HashMap<String, Object> statParams = new HashMap<>();

    public synchronized void statSuccess(String nowId, String pid, long firmwareSize, String firmwareVersion) {
        // TextUtils.equals treats two nulls as equal, so before any statStart a null nowId still
        // matches.
        if (TextUtils.equals(devId, nowId)) {
            statParams.put("result", "success");
            statParams.put("pid", pid);
            statParams.put("firmwareSize", firmwareSize);
            statParams.put("firmwareVersion", firmwareVersion);
            statParams.put("endTime", System.currentTimeMillis());
            TuyaCommonUtils.logEventWithParams("09ab59808da00453664333dcf339af58", statParams);
        } else {
            L.e("BleConfigStatHelper", "configStatSuccess: devId not match oldId = " + devId + ", nowId = " + nowId);
        }
    }

    public synchronized void statFailure(String nowId, String pid, String errorMsg, long firmwareSize, String firmwareVersion) {
        if (TextUtils.equals(devId, nowId)) {
            statParams.put("endTime", System.currentTimeMillis());
            statParams.put("pid", pid);
            statParams.put("result", "failure");
            statParams.put("firmwareSize", firmwareSize);
            statParams.put("firmwareVersion", firmwareVersion);
            statParams.put("errorMsg", errorMsg);
            TuyaCommonUtils.logEventWithParams("09ab59808da00453664333dcf339af58", statParams);
        } else {
            L.e("BleConfigStatHelper", "otaStatFail: devId not match oldId = " + devId + ", nowId = " + nowId);
        }
    }

    public synchronized void statStart(String devId, String type) {
        statParams.clear();
        this.devId = devId;
        this.statParams.put("type", type);
        statParams.put("beginTime", System.currentTimeMillis());
    }

    public static class SingletonHolder {
        public static final OtaStatHelper INSTANCE = new OtaStatHelper();
    }
}
