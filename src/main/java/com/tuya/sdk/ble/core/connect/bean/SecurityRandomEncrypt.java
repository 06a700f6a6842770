package com.tuya.sdk.ble.core.connect.bean;

/**
 * The cloud's encryption of a device's random (hex), which the device checks.
 */
public class SecurityRandomEncrypt {
    public String encryptedVal;

    public String getEncryptedVal() {
        return encryptedVal;
    }
}
