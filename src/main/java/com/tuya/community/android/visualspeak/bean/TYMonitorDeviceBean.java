/*
 * Plain holder for one public camera; each getter returns what its setter last stored, and nothing
 * here checks or converts the values.
 */
package com.tuya.community.android.visualspeak.bean;

/** A public camera as the SDK lists it: its gateway, id, status (0 offline), name and thumbnail. */
public class TYMonitorDeviceBean {
    private String gatewayId;
    private String deviceId;
    /**
     * An int code rather than a boolean; it stays 0 until set, which the class comment reads as
     * offline, so an unset camera shows as offline.
     */
    private int deviceStatus;
    private String deviceName;
    /**
     * Kept as a plain string; nothing in this class checks its form.
     */
    private String deviceThumbnailsUrl;

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceThumbnailsUrl() {
        return deviceThumbnailsUrl;
    }

    public void setDeviceThumbnailsUrl(String deviceThumbnailsUrl) {
        this.deviceThumbnailsUrl = deviceThumbnailsUrl;
    }
}
