package com.tuya.smart.family.bean;

/** A device as a room's device list shows it: its icon, name and the room it is in. */
public class DeviceInRoomBean {
    private String iconUrl;
    private String name;
    private String roomName;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getRoomName() {
        return roomName;
    }
}
