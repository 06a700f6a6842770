package com.tuya.sdk.ble.core.bean;

/**
 * A BLE v1 device's OTA 2.0 answer to the file info: its status (0 accepted), the MD5 of the file it holds part of,
 * how many bytes of it it holds and their CRC-16.
 */
public class OTA2AccessBean {
    private final int type;
    private final int status;
    private final byte[] md5;
    private final int alreadyIndex;
    private final int alreadyCrc;

    public OTA2AccessBean(int type, int status, byte[] md5, int alreadyIndex, int alreadyCrc) {
        this.type = type;
        this.status = status;
        this.md5 = md5;
        this.alreadyIndex = alreadyIndex;
        this.alreadyCrc = alreadyCrc;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public byte[] getMd5() {
        return md5;
    }

    public int getAlreadyIndex() {
        return alreadyIndex;
    }

    public int getAlreadyCrc() {
        return alreadyCrc;
    }
}
