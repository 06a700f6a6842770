package com.tuya.smart.interior.device;

/**
 * Told when a device's information (its name, room, and the like) has changed.
 */
public interface ITuyaDeviceInfoChangeListener {
    void onDeviceInfoUpdate(String devId);
}
