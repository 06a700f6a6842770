package com.tuya.sdk.ble.core.connect.bean;

/**
 * The cloud's product auth key for a BLE device: the encrypted key and the random the device is sent, or the error
 * with the device's id, name and icon.
 */
public class AuthKeyBean {
    public String encryptedAuthKey;
    public String random;
    public String errorCode;
    public String errorMsg;
    public String devId;
    public String iconUrl;
    public String name;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getDevId() {
        return devId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
