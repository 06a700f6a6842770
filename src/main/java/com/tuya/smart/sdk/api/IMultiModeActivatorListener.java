package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Told how a multi-mode (BLE first) pairing went: the paired device, or the failure's state and text, with the cloud's refusal when it gave one. */
public interface IMultiModeActivatorListener {
    void onSuccess(DeviceBean deviceBean);

    void onFailure(int code, String msg, Object handle);
}
