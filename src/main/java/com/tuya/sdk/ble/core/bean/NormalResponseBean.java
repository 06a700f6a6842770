package com.tuya.sdk.ble.core.bean;

/** A BLE v1 device's answer with a result: its frame type, the result (0 done) and, to an OTA start, the OTA version and largest packet. */
public class NormalResponseBean {
    private final int type;
    private final int data;
    private final int version;
    private final int maximum;

    public NormalResponseBean(int type, int data, int version, int maximum) {
        this.type = type;
        this.data = data;
        this.version = version;
        this.maximum = maximum;
    }

    public int getType() {
        return type;
    }

    public int getData() {
        return data;
    }

    public int getVersion() {
        return version;
    }

    public int getMaximum() {
        return maximum;
    }
}
