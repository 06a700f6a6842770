package com.tuya.sdk.ble.core.bean;

/**
 * The cloud's answer to a BLE device's activation: the device's id and local key, or, for a device that may not be
 * bound, the error with the device's name and icon.
 */
public class BLEActiveBean {
    public String devId;
    public String localKey;
    public String errorCode;
    public String errorMsg;
    public String iconUrl;
    public String name;

    public String getDevId() {
        return devId;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
