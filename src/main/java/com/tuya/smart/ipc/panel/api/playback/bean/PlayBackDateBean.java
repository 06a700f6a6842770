package com.tuya.smart.ipc.panel.api.playback.bean;

/** A day whose recordings the SD card keeps; the day list shows it as selected or not. */
public class PlayBackDateBean {
    public enum STATUS {SELECT, UN_SELECT}

    private final String year;
    private final String month;
    private final String day;
    private STATUS status = STATUS.UN_SELECT;

    /** The parts as two digits where needed: 2026, 03, 07. */
    public PlayBackDateBean(int year, int month, int day) {
        this.year = String.valueOf(year);
        this.month = String.format("%02d", month);
        this.day = String.format("%02d", day);
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    /** yyyy-MM-dd, the form the calendar's second day string has. */
    public String getYMDString() {
        return year + "-" + month + "-" + day;
    }

    public String getMonthAndDay(String separator) {
        return month + separator + day;
    }

    public STATUS getStatus() {
        return status;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }
}
