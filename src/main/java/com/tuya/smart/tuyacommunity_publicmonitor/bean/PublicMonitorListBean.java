/*
 * Mutable holder for one shared-monitor group: a config name, an int config type and the
 * MonitorDeviceBean entries under it. It has no logic beyond getters and setters.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 共享监控项
 */
public class PublicMonitorListBean {
    private String monitorConfigName;
    private int monitorConfigType;

    /**
     * Starts as an empty list, so the getter returns non-null until setMonitorDevice stores
     * something else. The getter returns this same list, so edits made by callers change the bean.
     */
    private List<MonitorDeviceBean> monitorDevice = new ArrayList<>();

    public String getMonitorConfigName() {
        return monitorConfigName;
    }

    public void setMonitorConfigName(String monitorConfigName) {
        this.monitorConfigName = monitorConfigName;
    }

    public int getMonitorConfigType() {
        return monitorConfigType;
    }

    public void setMonitorConfigType(int monitorConfigType) {
        this.monitorConfigType = monitorConfigType;
    }

    public List<MonitorDeviceBean> getMonitorDevice() {
        return monitorDevice;
    }

    public void setMonitorDevice(List<MonitorDeviceBean> monitorDevice) {
        this.monitorDevice = monitorDevice;
    }
}
