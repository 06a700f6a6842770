package com.tuya.smart.camera.base.utils;

/** What kind of camera a device is. */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** Whether the camera is a channel of a network video recorder: the SDK's device beans here have no such parent. */
    public static boolean isNvrSubDevice(String devId) {
        return false;
    }
}
