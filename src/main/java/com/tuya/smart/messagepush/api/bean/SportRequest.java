package com.tuya.smart.messagepush.api.bean;

/** Asks for a sport session of the device {@code devId}, which the session's points are sent to. */
public class SportRequest {
    public String devId;
}
