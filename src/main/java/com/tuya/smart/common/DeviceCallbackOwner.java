package com.tuya.smart.common;

/** The device request a device data callback answers. */
public class DeviceCallbackOwner {
}
