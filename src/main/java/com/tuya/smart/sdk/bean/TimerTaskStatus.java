package com.tuya.smart.sdk.bean;

/** A timer category of a device: its name and whether its timers are on. */
public class TimerTaskStatus {
    private String timerName;
    private boolean isOpen;

    public String getTimerName() {
        return timerName;
    }

    public void setTimerName(String timerName) {
        this.timerName = timerName;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
