/*
 * Plain holder for one central machine's id, name and online flag; each getter returns what its
 * setter last stored, with no checks.
 */
package com.tuya.community.android.visualspeak.bean;

/** A central machine as the cloud lists it. */
public class TYCentralMachineBean {
    private String deviceId;
    private String deviceName;
    /**
     * Java's default is false, so a machine whose flag was never set reads as offline.
     */
    private boolean online;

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

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
