package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.DeviceBean;

/** What one BLE mesh device's activation tells: each step, the device activated, or the failure. */
public interface IBlueMeshActivatorListener {
    void onStep(String step, Object data);

    void onSuccess(DeviceBean deviceBean);

    void onFailure(String errorCode, String errorMsg);
}
