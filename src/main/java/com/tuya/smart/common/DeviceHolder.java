/*
 * Wraps one mutable DeviceState reference, created empty on construction.
 */
package com.tuya.smart.common;

public class DeviceHolder {
    public DeviceState device;

    public DeviceHolder() {
        device = new DeviceState();
    }
}
