package com.tuya.sdk.ble.core.bean;

/**
 * A BLE device found by a scan, as its advertisement tells it: the radio address and the kind of device it is.
 */
public class BLEScanDevBean {
    public String address;
    public int deviceType;

    @Override
    public String toString() {
        return "BLEScanDevBean{address='" + address + "', deviceType=" + deviceType + '}';
    }
}
