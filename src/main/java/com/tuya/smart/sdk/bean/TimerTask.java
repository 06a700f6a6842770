/*
 * Holds a timer category's status and its timers as plain mutable fields. The setters keep the
 * exact objects they are given, so later changes to that list show through getTimerList.
 */
package com.tuya.smart.sdk.bean;

import java.util.List;

/** A timer category of a device with its timers. */
public class TimerTask {
    private TimerTaskStatus timerTaskStatus;
    /**
     * Null until set, because no list is created by default.
     */
    private List<Timer> timerList;

    public TimerTaskStatus getTimerTaskStatus() {
        return timerTaskStatus;
    }

    public void setTimerTaskStatus(TimerTaskStatus timerTaskStatus) {
        this.timerTaskStatus = timerTaskStatus;
    }

    public List<Timer> getTimerList() {
        return timerList;
    }

    public void setTimerList(List<Timer> timerList) {
        this.timerList = timerList;
    }
}
