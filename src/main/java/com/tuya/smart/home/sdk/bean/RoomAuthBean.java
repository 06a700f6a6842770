package com.tuya.smart.home.sdk.bean;

/** A room of the home and whether the member may use it. */
public class RoomAuthBean {
    private long roomId;
    private String name;
    private boolean auth;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }
}
