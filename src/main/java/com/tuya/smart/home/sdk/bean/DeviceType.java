package com.tuya.smart.home.sdk.bean;

/** The kind of thing a share invitation is for, under the name the cloud takes. */
public enum DeviceType {
    DEVICE("device");

    private final String type;

    DeviceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
