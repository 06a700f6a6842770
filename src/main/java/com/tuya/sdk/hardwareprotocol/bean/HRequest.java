package com.tuya.sdk.hardwareprotocol.bean;

/** A frame for a device on the local network: the device, the frame type and its bytes. */
public class HRequest {
    private String devId;
    private int type;
    private byte[] data;

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
