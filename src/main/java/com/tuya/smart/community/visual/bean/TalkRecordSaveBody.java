/*
 * Plain holder of one talk record's fields, with getters and setters and no logic.
 */
package com.tuya.smart.community.visual.bean;

/** A finished talk to keep: where and with which station, when it was answered and how long it lasted (s). */
public class TalkRecordSaveBody {
    private String projectId;
    private String roomId;
    private String deviceId;
    /**
     * A long, unlike the int talkTime, which gives room for a millisecond timestamp; this class
     * does not fix its unit.
     */
    private long callTime;
    private int talkTime;
    /**
     * Kept as a raw int; this class gives its values no meaning and checks none.
     */
    private int direction;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCallTime() {
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    public int getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(int talkTime) {
        this.talkTime = talkTime;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
