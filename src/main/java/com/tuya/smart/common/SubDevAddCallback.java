/*
 * Forwards the result of adding a sub device to the IAddSubDevCallback held by the
 * SubDevAddListener. A non-null DeviceBean goes to onSuccess, and errors pass through with their
 * code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class SubDevAddCallback implements ITuyaDataCallback {
    public final SubDevAddListener addContext;

    public SubDevAddCallback(SubDevAddListener builder) {
        this.addContext = builder;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast runs before any callback check, so a result of another type throws before
        // anything is reported.
        DeviceBean deviceBean = (DeviceBean) result;
        IAddSubDevCallback callback = addContext.callback;
        // A null DeviceBean is reported as an error so the add operation always completes.
        if (callback != null && deviceBean != null) {
            callback.onSuccess(deviceBean);
        } else if (callback != null) {
            callback.onError("DEVICE_BEAN_NULL", "sub device bean is null");
        }
    }

    @Override
    public void onError(String s, String s1) {
        IAddSubDevCallback callback = addContext.callback;
        // With no callback set, both success and error are dropped.
        if (callback != null) {
            callback.onError(s, s1);
        }
    }
}
