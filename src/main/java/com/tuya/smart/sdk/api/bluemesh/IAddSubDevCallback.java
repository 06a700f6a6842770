package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.DeviceBean;

/** The answer of a mesh sub-device's join: the device as the cloud keeps it, or the error. */
public interface IAddSubDevCallback {
    void onSuccess(DeviceBean deviceBean);

    void onError(String code, String error);
}
