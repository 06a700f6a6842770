package com.tuya.smart.android.device.enums;

/** Who may write a data point: both ways, the device's reports only, or the app's commands only. */
public enum ModeEnum {
    RW("rw"),
    RO("ro"),
    WR("wr");

    private final String type;

    ModeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
