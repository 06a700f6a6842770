/*
 * UrgentHelpRecord is a plain holder with getters and setters and no logic, parcelling or checks.
 * It carries the record's id and title, the asker's details, the device, the place and the times.
 * int and long fields read 0 and Strings read null until set.
 */
package com.tuya.community.urgenthelp.domain.bean;

/**
 * One call for help, as the domain holds it.
 */
public class UrgentHelpRecord {
    private String recordId;
    private String title;
    /**
     * A bare int code. This class neither checks it nor gives meaning to its values.
     */
    private int askType;
    private String userId;
    private String username;
    private String phone;
    /**
     * Held as an int and not mapped to any gender type here.
     */
    private int sex;
    private String deviceId;
    private String position;
    /**
     * Coordinates are kept as text, so nothing here parses them or checks their range.
     */
    private String latitude;
    private String longitude;
    /**
     * time and gmtCreateStr are set separately; this class derives neither from the other.
     */
    private long time;
    private String gmtCreateStr;
    /**
     * Set by the caller. It is not computed from time here.
     */
    private String monthGroup;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAskType() {
        return askType;
    }

    public void setAskType(int askType) {
        this.askType = askType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public String getMonthGroup() {
        return monthGroup;
    }

    public void setMonthGroup(String monthGroup) {
        this.monthGroup = monthGroup;
    }
}
