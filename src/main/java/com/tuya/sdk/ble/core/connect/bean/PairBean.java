package com.tuya.sdk.ble.core.connect.bean;

import java.util.Map;

/**
 * The BLE device a controller pairs: its address and type, its ids and names, its login key, whether it is
 * paired already, bound or shared, and the pairing's extra parameters (the Wi-Fi ssid, password and token).
 */
public class PairBean {
    public String address;
    public int deviceType;
    public String loginKey;
    public String devId;
    public boolean isPaired;
    public String uuid;
    public String productId;
    public String devName;
    public Map<String, Object> params;
    public boolean isBind;
    public boolean isShare;
    public boolean isForce;
    // The BLE controllers': whether it connects directly, its auth key (and whether it is the new, BLE-signed kind),
    // the id it was bound under before, and its device, protocol and MCU versions.
    public boolean directly;
    public String authKey;
    public boolean newAuthKey;
    public String oldDevId;
    public String dv;
    public String pv;
    public String mv;
    // The cloud's encrypted auth key for the device, and the device's random (its device info answer).
    public String serverAuthKey;
    public String authCode;
    public byte[] srand;

    /** Not paired yet: the controller runs the pairing (the device's id is set once it is paired). */
    public boolean isNoConfig() {
        return !isPaired;
    }
}
