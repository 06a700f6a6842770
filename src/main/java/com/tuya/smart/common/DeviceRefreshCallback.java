/*
 * Callback for a device refresh that, on success, posts a device-add notification built from the
 * owning callback's devId and parentId, ignoring the returned DeviceBean, while errors are dropped
 * without effect.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceRefreshCallback implements ITuyaDataCallback<DeviceBean> {
    public final SubDevAddCallback2 owner;

    public DeviceRefreshCallback(SubDevAddCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(DeviceBean result) {
        TuyaCommonUtils.postDeviceAdd(owner.devId, owner.parentId);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
    }
}
