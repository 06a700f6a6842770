/*
 * One visitor entry: name, id, visit time as a long, device address and access type, held through
 * plain getters and setters.
 */
package com.tuya.community.visitor.bean;

import java.io.Serializable;

/**
 * Serializable, so instances can be put into Intent extras or bundles; every field is a String or
 * long, so default serialization covers them.
 */
public class VisitorRecord implements Serializable {
    private String name;
    private String visitorId;
    private long visitorTime;
    private String deviceAddress;
    private String accessType;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorId() {
        return this.visitorId;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public long getVisitorTime() {
        return this.visitorTime;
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
