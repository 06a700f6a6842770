package com.tuya.smart.community.workorder.bean;

/**
 * An appointment window the resident picks: its start and end in milliseconds and the text shown
 * for it.
 */
public class AppointmentTimeBean {
    private long startTime;
    private long endTime;
    private String displayInfo;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getDisplayInfo() {
        return displayInfo;
    }

    public void setDisplayInfo(String displayInfo) {
        this.displayInfo = displayInfo;
    }
}
