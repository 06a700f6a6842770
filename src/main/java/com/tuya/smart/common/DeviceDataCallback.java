/*
 * Receives a device data result and casts a successful one to a device bean, so a result of
 * another type throws ClassCastException; errors are ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceDataCallback implements ITuyaDataCallback {
    public DeviceDataCallback(DeviceCallbackOwner owner) {
    }

    @Override
    public void onSuccess(Object result) {
        DeviceBean deviceBean = (DeviceBean)result;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
    }
}
