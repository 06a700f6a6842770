/*
 * Carries one piece of a camera's recorded timeline as parsed from the timeline request. Plain
 * getters and setters carry each field, alongside a millisecond view of the start and a short
 * string form.
 */
package com.tuya.smart.camera.middleware.cloud.bean;

/**
 * One piece of recorded video (seconds since 1970), and where in it to play from (0: its start); its event type.
 */
public class TimePieceBean {
    private int startTime;
    private int endTime;
    private int playTime;
    private long type;
    private boolean event;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /**
     * Multiplying by the long 1000L makes the product a long: a start of 1,600,000,000 gives
     * 1,600,000,000,000, which would overflow an int.
     */
    public long getStartTimeInMillisecond() {
        return startTime * 1000L;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public boolean isEvent() {
        return event;
    }

    public void setEvent(boolean event) {
        this.event = event;
    }

    @Override
    public String toString() {
        // Prints start-end/type, for example "100-160/2".
        return startTime + "-" + endTime + "/" + type;
    }
}
