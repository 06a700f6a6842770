/*
 * A plain holder for one shared device as shown to a user: its id, its name and icon for display,
 * its home and room as names, and two share flags. The room is kept as a name, not a RoomBean. The
 * accessors do no checks; strings start null and the flags start false.
 */
package com.tuya.smart.home.sdk.bean;

/** A device shared with a user: its home, room and whether the share is for a time. */
public class DeviceShareBean {
    private String devId;
    private String deviceName;
    private String homeName;
    private String iconUrl;
    private String room;
    /**
     * Whether the device is shared; tempShare separately marks a share that is for a time.
     */
    private boolean share;
    private boolean tempShare;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public boolean isTempShare() {
        return tempShare;
    }

    public void setTempShare(boolean tempShare) {
        this.tempShare = tempShare;
    }
}
