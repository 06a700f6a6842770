/*
 * Holds one room's id, name and displayOrder as plain stored values.
 */
package com.tuya.smart.home.sdk.bean;

/**
 * One room of a home.
 */
public class RoomBean {
    private long roomId;
    private String name;
    /**
     * Nothing here sorts rooms. displayOrder is only a number that callers may order by, and it
     * defaults to 0.
     */
    private int displayOrder;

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

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
