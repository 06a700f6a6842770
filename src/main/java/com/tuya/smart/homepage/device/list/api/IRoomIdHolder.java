package com.tuya.smart.homepage.device.list.api;

/** The room the device list shows. */
public interface IRoomIdHolder {
    /** The room's id, null for all rooms. */
    String b();
}
