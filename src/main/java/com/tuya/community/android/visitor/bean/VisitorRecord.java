/*
 * Serializable holder for one visitor entry: name, visitor id, visit time, device address and
 * access type. It is filled through plain setters and read back through matching getters, with no
 * checks or derived values. Every field is a String or a long, so the whole record can go through
 * Java serialization.
 */
package com.tuya.community.android.visitor.bean;

import java.io.Serializable;

public class VisitorRecord implements Serializable {
    private String name;
    private String visitorId;
    /**
     * Kept as a raw long with no unit conversion; it stays 0 when never set.
     */
    private long visitorTime;
    private String deviceAddress;

    /**
     * Free-form String with no mapping to an enum here, so any value passes through unchanged.
     */
    private String accessType;


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getAccessType() {
        return accessType;
    }


}
