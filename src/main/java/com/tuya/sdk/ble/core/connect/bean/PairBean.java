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
}
