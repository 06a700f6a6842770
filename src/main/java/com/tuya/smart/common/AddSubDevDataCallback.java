/*
 * Adapts a generic data callback to the mesh sub-device callback held by the MeshJoinCallback. A
 * successful result is cast to DeviceBean and forwarded, and errors pass through unchanged.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class AddSubDevDataCallback implements ITuyaDataCallback {


    public final MeshJoinCallback holder;

    public AddSubDevDataCallback(MeshJoinCallback model) {
        this.holder = model;
    }

    @Override
    public void onSuccess(Object result) {
        DeviceBean deviceBean = (DeviceBean) result;
        // The callback is read from the holder on each call, so whatever it holds at that moment
        // is used. A null callback or a null bean drops the result without notice.
        IAddSubDevCallback callback = holder.callback;
        if (null != callback && deviceBean != null) {
            callback.onSuccess(deviceBean);
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        IAddSubDevCallback callback = holder.callback;
        if (null != callback) {
            callback.onError(errorCode, errorMessage);
        }
    }
}
