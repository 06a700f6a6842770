/*
 * Holds one day of a camera's cloud recordings as parsed from the days request, together with a
 * selection status that starts unselected. Plain getters and setters carry each field.
 */
package com.tuya.smart.camera.middleware.cloud.bean;

/**
 * A day with cloud recordings of a camera: its date in the camera's time zone and its bounds (seconds).
 */
public class CloudDayBean {
    public enum STATUS {
        SELECT, UN_SELECT
    }

    private String uploadDay;
    private long currentStartDayTime;
    private long currentDayEndTime;
    private String timeZoneId;
    /**
     * Every new instance starts as UN_SELECT, and only setStatus changes it.
     */
    private STATUS status = STATUS.UN_SELECT;

    public String getUploadDay() {
        return uploadDay;
    }

    public void setUploadDay(String uploadDay) {
        this.uploadDay = uploadDay;
    }

    public long getCurrentStartDayTime() {
        return currentStartDayTime;
    }

    public void setCurrentStartDayTime(long currentStartDayTime) {
        this.currentStartDayTime = currentStartDayTime;
    }

    public long getCurrentDayEndTime() {
        return currentDayEndTime;
    }

    public void setCurrentDayEndTime(long currentDayEndTime) {
        this.currentDayEndTime = currentDayEndTime;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public STATUS getStatus() {
        return status;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }
}
