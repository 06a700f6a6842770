package com.tuya.smart.panelapi;

/** Told of a device panel's four lifecycle events ({@code a} to {@code d}), each with the device and the time (ms). */
public interface PanelLifecycleListener {
    void a(String devId, long time);

    void b(String devId, long time);

    void c(String devId, long time);

    void d(String devId, long time);
}
