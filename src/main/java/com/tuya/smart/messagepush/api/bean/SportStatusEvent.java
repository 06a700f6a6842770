package com.tuya.smart.messagepush.api.bean;

/** Posted on the event bus to pause a device's sport session or let it go on. */
public class SportStatusEvent {
    public String devId;
    public SportStatusEnum status;

    public SportStatusEvent(String devId, SportStatusEnum status) {
        this.devId = devId;
        this.status = status;
    }
}
