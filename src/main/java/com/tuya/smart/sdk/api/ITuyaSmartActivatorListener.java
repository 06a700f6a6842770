package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Told of a pairing's result: each device activated, or an error code with its message. */
public interface ITuyaSmartActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);

    /** A step of the pairing, by its name, with what it carries (a found device's id, the bound device). */
    default void onStep(String step, Object data) {
    }
}
