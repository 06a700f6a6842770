package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.api.IDevModel;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Sends one ZigBee local scene task to its device and waits for the device to report the task's dps: that report
 * is the task's success. A device whose dps are written and reported (mode WR) is asked again for them after 1 s
 * (message 1002); a device that has not reported them within 5 s (message 1001) fails the task.
 */
public class LocalSceneSender implements IDevListener {
    public ITuyaDevicePlugin devicePlugin;
    public ITuyaDevice deviceInstance;
    public Map<String, Object> executorProperty;
    public IResultCallback callback;
    public IDevModel devModel;
    public final Set<String> pendingDevices = new HashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1002) {
                if (!pendingDevices.isEmpty() && callback != null) {
                    devModel.sendScene(JSONObject.toJSONString(executorProperty), new ResultCallbackWrapper3(LocalSceneSender.this, callback));
                }
            } else if (msg.what == 1001) {
                finish(false);
            }
        }
    };

    private void finish(boolean success) {
        handler.removeMessages(1001);
        handler.removeMessages(1002);
        pendingDevices.clear();
        if (deviceInstance != null) {
            deviceInstance.unRegisterDevListener();
        }
        IResultCallback result = callback;
        callback = null;
        if (result == null) {
            return;
        }
        if (success) {
            result.onSuccess();
        } else {
            result.onError("TIMEOUT", "The device did not report the scene's dps");
        }
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        JSONObject reported = JSONObject.parseObject(dpStr);
        if (reported == null || executorProperty == null) {
            return;
        }
        for (Map.Entry<String, Object> dp : executorProperty.entrySet()) {
            Object value = reported.get(dp.getKey());
            if (value == null || !String.valueOf(value).equals(String.valueOf(dp.getValue()))) {
                return;
            }
        }
        finish(true);
    }

    @Override
    public void onRemoved(String devId) {
        finish(false);
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }
}
