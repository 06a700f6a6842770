package com.tuya.smart.home.sdk.bean;

/**
 * A device or a group of a room, as a sort or move request names it: its id (a device id, or a group id as text)
 * and its kind (1 a device, 2 a group).
 */
public class DeviceAndGroupInRoomBean {
    private String id;
    private int type;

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
}
