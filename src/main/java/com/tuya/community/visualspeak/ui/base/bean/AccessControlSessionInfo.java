package com.tuya.community.visualspeak.ui.base.bean;

/** The door station call a screen shows: the device, its community and room, and whether MQTT brought it. */
public class AccessControlSessionInfo {
    private final String deviceId;
    private final String communityId;
    private final String sn;
    private final String roomId;
    private final boolean fromMq;

    public AccessControlSessionInfo(String deviceId, String communityId, String sn, String roomId, boolean fromMq) {
        this.deviceId = deviceId;
        this.communityId = communityId;
        this.sn = sn;
        this.roomId = roomId;
        this.fromMq = fromMq;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getSn() {
        return sn;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isFromMq() {
        return fromMq;
    }
}
