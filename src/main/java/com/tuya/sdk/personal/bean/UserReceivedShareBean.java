package com.tuya.sdk.personal.bean;

/** A user whose shares this user received, as the cloud lists them. */
public class UserReceivedShareBean {
    private long id;
    private String receivedName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReceivedName() {
        return receivedName;
    }

    public void setReceivedName(String receivedName) {
        this.receivedName = receivedName;
    }
}
