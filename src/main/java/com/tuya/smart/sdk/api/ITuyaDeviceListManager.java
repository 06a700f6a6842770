package com.tuya.smart.sdk.api;

public interface ITuyaDeviceListManager {
    void startServerService();

    void startHardwareService();

    /** A device the SDK keeps, or null. */
    com.tuya.smart.sdk.bean.DeviceBean getDev(String devId);
}
