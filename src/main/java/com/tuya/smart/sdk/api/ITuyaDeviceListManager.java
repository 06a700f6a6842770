package com.tuya.smart.sdk.api;

public interface ITuyaDeviceListManager {
    void startServerService();

    void startHardwareService();
}
