/*
 * Receives the server's reply to a device-info request during AP configuration and reports it
 * through the shared session. A failure becomes an "update_device_failure" step event. A success
 * hands the DeviceBean to the session's config listener and then cancels the session.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.api.config.IGwConfigListener;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;

public class ApConfigDataCallback implements ITuyaDataCallback {
    public final ApConfigSession session;

    public ApConfigDataCallback(ApConfigSession session) {
        this.session = session;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        L.d("ApConfigTCP", "get device info from server error");
        if (session.stepListener != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("step", "update_device_failure");
            session.stepListener.onStep(null, data);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes the success payload is a DeviceBean; any other type throws
        // ClassCastException here.
        DeviceBean result = (DeviceBean) obj;
        L.d("ApConfigTCP", "get device info from server success");

        IGwConfigListener configListener = session.configListener;
        if (configListener != null) {
            configListener.onDevOnline(result);
        }
        // cancel runs even when no config listener is set, so a successful reply ends the session
        // either way.
        session.cancel();
    }
}
