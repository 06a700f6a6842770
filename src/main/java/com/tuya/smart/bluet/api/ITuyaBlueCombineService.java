package com.tuya.smart.bluet.api;

/**
 * Hands the device list's, the panels', the radio's and the app's events on to the Bluetooth parts: {@code c} starts
 * it, {@code b} stops it, {@code g} sets the device list source; {@code f}/{@code h} add/remove a lifecycle listener,
 * {@code e}/{@code d} add/remove a device listener.
 */
public interface ITuyaBlueCombineService {
    void c();

    void b();

    void g(IDeviceListManager manager);

    void f(TuyaCombineLifeCycleListener listener);

    void h(TuyaCombineLifeCycleListener listener);

    void e(TuyaCombineDeviceUpdateListener listener);

    void d(TuyaCombineDeviceUpdateListener listener);

    /** {@link #c()}, under the name the Bluetooth set-up calls. */
    default void init() {
        c();
    }

    /** {@link #b()}, under the name the Bluetooth set-up calls. */
    default void destroy() {
        b();
    }
}
