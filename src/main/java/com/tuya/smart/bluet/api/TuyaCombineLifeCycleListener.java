package com.tuya.smart.bluet.api;

/**
 * Told what the Bluetooth parts go by: {@code j} the radio switched on or off, {@code g}, {@code f}, {@code e} and
 * {@code h} a device panel's four lifecycle events (as the panel lifecycle listener's {@code a} to {@code d}),
 * {@code d} the device list loaded anew, {@code c} the app in the foreground or not.
 */
public interface TuyaCombineLifeCycleListener {
    void j(boolean enabled);

    void g(String devId);

    void f(String devId);

    void e(String devId);

    void h(String devId);

    void d();

    void c(boolean foreground);
}
