package com.tuya.sdk.ble.core.bean;

/**
 * The cloud's answer to a BLE device's activation: the device's id, name, icon and local key, or why it was refused
 * (an error code and text).
 */
public class BLEActiveBean {
    public String devId;
    public String name;
    public String iconUrl;
    public String localKey;
    public String errorCode;
    public String errorMsg;

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLocalKey() {
        return localKey;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
