package com.tuya.smart.home.sdk.bean;

/**
 * A room of a home as the SDK knows it.
 */
public class RoomBean {
    private long roomId;
    private String name;
    private int displayOrder;

    public long getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
