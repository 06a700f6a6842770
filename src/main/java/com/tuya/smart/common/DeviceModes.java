package com.tuya.smart.common;

/** The modes a device message is sent in. */
public final class DeviceModes {

    /** The mode of one device message. */
    public interface DeviceMode {
    }
}
