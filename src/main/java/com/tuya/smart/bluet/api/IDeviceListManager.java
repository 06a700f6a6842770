package com.tuya.smart.bluet.api;

/** A source of the device list's changes: {@code a} starts telling the callback, {@code stop} ends it. */
public interface IDeviceListManager {
    void a(IDeviceListChangeCallback callback);

    void stop();
}
