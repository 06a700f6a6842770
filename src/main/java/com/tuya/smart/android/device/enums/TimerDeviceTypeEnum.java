package com.tuya.smart.android.device.enums;

/** What a timer of the clock service belongs to, by the business type the cloud names it with. */
public enum TimerDeviceTypeEnum {
    DEVICE(0);

    public final int type;

    TimerDeviceTypeEnum(int type) {
        this.type = type;
    }
}
