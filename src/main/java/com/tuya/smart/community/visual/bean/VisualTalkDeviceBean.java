/*
 * Plain holder for one talk device entry: its device id, the space tree id and address it is
 * authorized under, and its device type, each a String with a getter and setter and left null
 * until set.
 */
package com.tuya.smart.community.visual.bean;

public class VisualTalkDeviceBean {
    private String deviceId;
    private String authSpaceTreeId;
    private String authAddress;
    private String deviceType;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAuthSpaceTreeId() {
        return authSpaceTreeId;
    }

    public void setAuthSpaceTreeId(String authSpaceTreeId) {
        this.authSpaceTreeId = authSpaceTreeId;
    }

    public String getAuthAddress() {
        return authAddress;
    }

    public void setAuthAddress(String authAddress) {
        this.authAddress = authAddress;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
