package com.tuya.sdk.ble.core.bean;

/**
 * The cloud's answer to a BLE device's registration: the device id it is given.
 */
public class BLERegisterBean {
    public String devId;

    public String getDevId() {
        return devId;
    }
}
