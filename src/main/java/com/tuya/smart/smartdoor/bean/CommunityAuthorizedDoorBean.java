package com.tuya.smart.smartdoor.bean;

/**
 * A door the resident's room may open: the door device and its name.
 */
public class CommunityAuthorizedDoorBean {
    private String deviceId;
    private String deviceName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
