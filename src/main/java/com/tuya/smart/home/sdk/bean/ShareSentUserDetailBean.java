package com.tuya.smart.home.sdk.bean;

import java.util.List;

/** The detail of a share sent to a user: the devices shared. */
public class ShareSentUserDetailBean {
    private List<DeviceShareBean> devices;

    public List<DeviceShareBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceShareBean> devices) {
        this.devices = devices;
    }
}
