package com.tuya.smart.interior.device.bean;

/**
 * A device's record as the cloud's device list gave it to the SDK.
 */
public class DeviceRespBean {
    private String devId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
