package com.tuya.smart.home.sdk.constant;

/** What a timer belongs to: one device or a group of devices. */
public enum TimerTypeEnum {
    DEVICE,
    GROUP
}
