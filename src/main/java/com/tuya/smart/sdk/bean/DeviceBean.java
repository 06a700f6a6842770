package com.tuya.smart.sdk.bean;

/**
 * A device of the user's homes.
 */
public class DeviceBean {
    private String devId;
    private String name;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
