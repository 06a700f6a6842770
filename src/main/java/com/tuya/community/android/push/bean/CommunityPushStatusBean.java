package com.tuya.community.android.push.bean;

/**
 * The community SDK's push state of this phone: its id and whether it gets push messages ("1" on, "0" off).
 */
public class CommunityPushStatusBean {
    private String deviceId;
    private String isPushEnable;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIsPushEnable() {
        return isPushEnable;
    }

    public void setIsPushEnable(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }
}
