package com.tuya.smart.android.device.builder;

import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;

/**
 * One timer of a device's task for the clock service: the device, the task (category), the days it repeats on, the
 * dp actions it runs, whether it is on and tells the app, its name, and (to update one) its id, each read by the
 * method of its name (the timer API's callers set none of them here).
 */
public class TuyaTimerBuilder {
    private String devId;
    private TimerDeviceTypeEnum deviceTimerTypeEnum = TimerDeviceTypeEnum.DEVICE;
    private String taskName;
    private String timerId;
    private String loops;
    private String actions;
    private int status;
    private boolean isAppPush;
    private String aliasName;

    public String devId() {
        return devId;
    }

    public TimerDeviceTypeEnum deviceTimerTypeEnum() {
        return deviceTimerTypeEnum;
    }

    public String taskName() {
        return taskName;
    }

    public String timerId() {
        return timerId;
    }

    public String loops() {
        return loops;
    }

    public String actions() {
        return actions;
    }

    public int status() {
        return status;
    }

    public boolean isAppPush() {
        return isAppPush;
    }

    public String aliasName() {
        return aliasName;
    }
}
