package com.tuya.sdk.hardware.bean;

/**
 * A LAN device's parsed response, as the hardware layer hands it to its response callback: the device, the frame
 * type, its sequence number and return code, the device's protocol version and the frame's data.
 */
public class HResponse {
    public String devId;
    public int type;
    public int seq;
    public int code;
    public String version;
    public byte[] dataBinary;

    public String getDevId() {
        return devId;
    }

    public int getType() {
        return type;
    }

    public int getSeq() {
        return seq;
    }

    public int getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public byte[] getDataBinary() {
        return dataBinary;
    }
}
