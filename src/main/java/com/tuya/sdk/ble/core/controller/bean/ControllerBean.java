package com.tuya.sdk.ble.core.controller.bean;

/** What a BLE device controller is bound with (the device it drives): its address, id, product and BLE type. */
public class ControllerBean {
    public String address;
    public String devId;
    public String productId;
    public int deviceType;
}
