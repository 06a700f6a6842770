package com.tuya.smart.ipc.camera.multi.camera.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

/** A camera of the multi-camera view: its device. */
public class MultiCameraBean {
    private DeviceBean deviceBean;

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }
}
