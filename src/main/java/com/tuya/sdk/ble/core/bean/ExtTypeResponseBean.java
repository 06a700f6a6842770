package com.tuya.sdk.ble.core.bean;

/** A BLE v1 device's extended frame: its type and subtype (129/130 asks for the time, 132 opens the data channel). */
public class ExtTypeResponseBean {
    public int type;
    public int subType;

    public ExtTypeResponseBean(int type, int subType) {
        this.type = type;
        this.subType = subType;
    }
}
