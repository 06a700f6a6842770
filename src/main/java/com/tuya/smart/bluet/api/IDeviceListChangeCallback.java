package com.tuya.smart.bluet.api;

/** Told of the device list's changes: {@code p} the whole list anew, {@code a} a device updated, {@code o} a device removed. */
public interface IDeviceListChangeCallback {
    void p(IDeviceDataSource source);

    void a(String devId);

    void o(String devId);
}
