package com.tuya.smart.home.sdk.constant;

/** What a status update does to timers, by the status the cloud's clock service is sent. */
public enum TimerUpdateEnum {
    DELETE(2);

    public final int updateType;

    TimerUpdateEnum(int updateType) {
        this.updateType = updateType;
    }
}
