/*
 * Carries one shared device's fields through plain getters and setters with no logic of its own,
 * so every rule about these values lives with its callers; strings stay null and both flags stay
 * false until set.
 */
package com.tuya.sdk.personal.bean;

/** A device shared with a user, as the cloud gives it: its home, room and whether the share is for a time. */
public class DevShareBean {
    private String id;
    private String name;
    private String homeName;
    private String iconUrl;
    private String room;
    /**
     * Read through isShare, the boolean-getter form, not getShare.
     */
    private boolean share;
    /**
     * Independent of share here: nothing in this class keeps the two flags consistent.
     */
    private boolean tempShare;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
