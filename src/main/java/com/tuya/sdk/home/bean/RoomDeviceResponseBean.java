package com.tuya.sdk.home.bean;

/**
 * A device or group of a room as the cloud's sort answer gives it: its id, its type and its place in the room.
 */
public class RoomDeviceResponseBean {
    private String id;
    private int type;
    private int displayOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
