package com.tuya.smart.tuyacommunity_publicmonitor.bean;

/**
 * A public camera of a monitor group, as the cloud's public monitor list gives it.
 */
public class MonitorDeviceBean {
    private String deviceId;
    private String deviceName;
    /** 0 when the camera is not working. */
    private int deviceStatus;
    private String monitorThumbnailsUrl;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getMonitorThumbnailsUrl() {
        return monitorThumbnailsUrl;
    }

    public void setMonitorThumbnailsUrl(String monitorThumbnailsUrl) {
        this.monitorThumbnailsUrl = monitorThumbnailsUrl;
    }
}
