package com.tuya.sdk.ble.core.bean;

/** A BLE v1 device's OTA 1.0 result: 0 upgraded, else failed. */
public class BLEOtaBean {
    private final int status;

    public BLEOtaBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
