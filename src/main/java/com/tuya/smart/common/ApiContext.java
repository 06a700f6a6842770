package com.tuya.smart.common;

/**
 * The device that an MQTT message listener works for.
 */
public class ApiContext {
    public final String devId;

    public ApiContext(String devId) {
        this.devId = devId;
    }
}
