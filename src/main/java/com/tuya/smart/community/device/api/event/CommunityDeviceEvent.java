/*
 * Event carrying a device group id as a string, posted on the SDK event bus.
 */
package com.tuya.smart.community.device.api.event;

public class CommunityDeviceEvent {

    private String dgid;

    public CommunityDeviceEvent(String dgid) {
        this.dgid = dgid;
    }

    public String getDgid() {
        return dgid;
    }

    public void setDgid(String dgid) {
        this.dgid = dgid;
    }
}
