package com.tuya.sdk.security.bean;

/**
 * A device of the home security: its id ("0000" stands for the cloud security gateway).
 */
public class DeviceStateBean {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
