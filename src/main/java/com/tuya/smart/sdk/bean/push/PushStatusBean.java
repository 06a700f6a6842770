package com.tuya.smart.sdk.bean.push;

/**
 * Whether a phone gets push messages ("1" on, "0" off), with the phone's id.
 */
public class PushStatusBean extends com.tuyasmart.stencil.bean.push.PushStatusBean {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
