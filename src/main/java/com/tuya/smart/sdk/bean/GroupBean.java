package com.tuya.smart.sdk.bean;

import java.util.List;

/**
 * A group of devices of the user's homes.
 */
public class GroupBean {
    private long id;
    private String name;
    private List<String> devIds;
    private List<DeviceBean> deviceBeans;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }

    /** The group's devices that the SDK knows. */
    public List<DeviceBean> getDeviceBeans() {
        return deviceBeans;
    }

    public void setDeviceBeans(List<DeviceBean> deviceBeans) {
        this.deviceBeans = deviceBeans;
    }
}
