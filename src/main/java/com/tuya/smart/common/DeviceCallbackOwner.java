package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IOtaListener;

/** The device request a device data callback answers. */
public class DeviceCallbackOwner {
    /** The listener of the device's firmware upgrade, told of its failures. */
    public IOtaListener otaListener;
}
