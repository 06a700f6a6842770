package com.tuya.smart.android.device.builder;

import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;

/**
 * One timer of a device's task for the clock service: the device, the task (category), the days it repeats on, the
 * dp actions it runs, whether it is on and tells the app, its name, and (to update one) its id. Each value is set by
 * the method of its name with an argument and read by the one without.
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

    public TuyaTimerBuilder devId(String devId) {
        this.devId = devId;
        return this;
    }

    public TimerDeviceTypeEnum deviceTimerTypeEnum() {
        return deviceTimerTypeEnum;
    }

    public TuyaTimerBuilder deviceTimerTypeEnum(TimerDeviceTypeEnum deviceTimerTypeEnum) {
        this.deviceTimerTypeEnum = deviceTimerTypeEnum;
        return this;
    }

    public String taskName() {
        return taskName;
    }

    public TuyaTimerBuilder taskName(String taskName) {
        this.taskName = taskName;
        return this;
    }

    public String timerId() {
        return timerId;
    }

    public TuyaTimerBuilder timerId(String timerId) {
        this.timerId = timerId;
        return this;
    }

    public String loops() {
        return loops;
    }

    public TuyaTimerBuilder loops(String loops) {
        this.loops = loops;
        return this;
    }

    public String actions() {
        return actions;
    }

    public TuyaTimerBuilder actions(String actions) {
        this.actions = actions;
        return this;
    }

    public int status() {
        return status;
    }

    public TuyaTimerBuilder status(int status) {
        this.status = status;
        return this;
    }

    public boolean isAppPush() {
        return isAppPush;
    }

    public TuyaTimerBuilder isAppPush(boolean isAppPush) {
        this.isAppPush = isAppPush;
        return this;
    }

    public String aliasName() {
        return aliasName;
    }

    public TuyaTimerBuilder aliasName(String aliasName) {
        this.aliasName = aliasName;
        return this;
    }
}
