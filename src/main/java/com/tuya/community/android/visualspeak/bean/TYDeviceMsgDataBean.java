package com.tuya.community.android.visualspeak.bean;

/** A device's call message: which device, the message's id, the call's serial number and the room called. */
public class TYDeviceMsgDataBean {
    private String deviceId;
    private String msgId;
    private String sn;
    private String roomId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
