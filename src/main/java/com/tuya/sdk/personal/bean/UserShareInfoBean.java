package com.tuya.sdk.personal.bean;

import java.util.List;

/** The cloud's detail of the shares sent to one user: the devices. */
public class UserShareInfoBean {
    private List<DevShareBean> devices;

    public List<DevShareBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevShareBean> devices) {
        this.devices = devices;
    }
}
