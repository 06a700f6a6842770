package com.tuya.smart.sdk.bean;

/** What a multi-mode pairing needs: the found device (kind, uuid, address, MAC, product, flag), the token, the home, the device id and the time limits (ms). */
public class MultiModeActivatorBean {
    public int deviceType;
    public String uuid;
    public String address;
    public String mac;
    public String token;
    public String productId;
    public int flag;
    public long homeId;
    public String devId;
    public long phase1Timeout;
    public long timeout;
}
