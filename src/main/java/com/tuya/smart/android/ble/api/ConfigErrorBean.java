package com.tuya.smart.android.ble.api;

/**
 * Why the cloud refused a BLE device's activation (its error code and text), with the device it names: handed to
 * the connect status listeners with the failure.
 */
public class ConfigErrorBean {
    public String devId;
    public String errorCode;
    public String errorMsg;
    public String iconUrl;
    public String name;
}
