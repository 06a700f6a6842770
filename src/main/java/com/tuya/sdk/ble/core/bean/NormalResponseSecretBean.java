package com.tuya.sdk.ble.core.bean;

/** A BLE v1 device's answer whose result comes as the device sent it (encrypted with the session key, where it is). */
public class NormalResponseSecretBean {
    private final int type;
    private final byte[] data;

    public NormalResponseSecretBean(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
