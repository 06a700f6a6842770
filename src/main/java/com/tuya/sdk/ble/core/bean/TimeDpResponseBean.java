package com.tuya.sdk.ble.core.bean;

/** A BLE v1 device's data points with the time (seconds) they were read; none where the device had none. */
public class TimeDpResponseBean {
    public int type;
    public int subType;
    public int dpTime;
    public BLEDpResponseBean dpResponseBean;

    public TimeDpResponseBean(int type, int subType, int dpTime, BLEDpResponseBean dpResponseBean) {
        this.type = type;
        this.subType = subType;
        this.dpTime = dpTime;
        this.dpResponseBean = dpResponseBean;
    }
}
