package com.tuya.sdk.ble.core.connect.bean;

import com.tuya.smart.android.ble.builder.BleConnectBuilder;

/** A BLE device to connect to: its name, id, the key its scan is matched by, product, uuid and level. */
public class TargetDeviceBean {
    public String deviceName;
    public String devId;
    public String localKey;
    public String productId;
    public String uuid;
    public BleConnectBuilder.Level level;
}
