package com.tuya.smart.home.sdk.bean;

import java.util.List;

/** The detail of a share received from a user: the devices shared. */
public class ShareReceivedUserDetailBean {
    private List<DeviceShareBean> devices;

    public List<DeviceShareBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceShareBean> devices) {
        this.devices = devices;
    }
}
