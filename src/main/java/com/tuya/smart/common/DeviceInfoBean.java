package com.tuya.smart.common;

/**
 * Plain holder; connected starts false, other fields stay unset until assigned.
 */
public class DeviceInfoBean {
    public boolean connected = false;
    public String name;
    public boolean enabled;
    public String uuid;
    public String deviceId;
    public String productId;
    public String authKey;
    public String dv;
    public String pv;
    public String mv;
    public String oldDevId;
    public boolean isBind;
    public boolean newAuthKey;
}
