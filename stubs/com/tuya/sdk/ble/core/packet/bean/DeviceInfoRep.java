package com.tuya.sdk.ble.core.packet.bean;

/** Stands in for one of the BLE core library's decoded device answers (not in the tree): see {@link Reps}. */
public class DeviceInfoRep extends Reps {
    public String deviceVersion;
    public String protocolVersion;
    public byte[] srand;
    public String authKey;
    public String devId;
    public String mcuVersion;
    public boolean newAuthKey;
    public boolean isBind;
    public boolean v4NeedAuth;
    public boolean v4NeedServerAuth;
}
