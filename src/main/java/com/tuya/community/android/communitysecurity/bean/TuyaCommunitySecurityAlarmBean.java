/*
 * Carries one alarm record as plain fields with a getter and setter each; no value is checked or
 * derived.
 */
package com.tuya.community.android.communitysecurity.bean;

/**
 * One alarm of a house: when and where it went off, and the device that raised it.
 */
public class TuyaCommunitySecurityAlarmBean {
    /**
     * Stays null until set; the setter accepts any string, null included.
     */
    private String alarmRecordId;
    /**
     * A long with no unit fixed by this class; it stays 0 until set.
     */
    private long alarmHappenTime;
    private String defenceAreaName;
    /**
     * Kept as a string, not a numeric code, so any value is stored as sent.
     */
    private String alarmType;
    /**
     * deviceName and displayIcon are copies of device details held in this record, with no
     * reference to a device bean.
     */
    private String deviceName;
    private String displayIcon;

    public String getAlarmRecordId() {
        return alarmRecordId;
    }

    public void setAlarmRecordId(String alarmRecordId) {
        this.alarmRecordId = alarmRecordId;
    }

    public long getAlarmHappenTime() {
        return alarmHappenTime;
    }

    public void setAlarmHappenTime(long alarmHappenTime) {
        this.alarmHappenTime = alarmHappenTime;
    }

    public String getDefenceAreaName() {
        return defenceAreaName;
    }

    public void setDefenceAreaName(String defenceAreaName) {
        this.defenceAreaName = defenceAreaName;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDisplayIcon() {
        return displayIcon;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }
}
