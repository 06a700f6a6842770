/*
 * Defers one connection attempt: when run, it starts the manager's connect task for the stored
 * target device, for example when posted to a handler or executor.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.connect.bean.TargetDeviceBean;

public class DeviceConnectRunnable implements Runnable {
    public final BleConnectManager device;
    public final TargetDeviceBean bean;

    public DeviceConnectRunnable(BleConnectManager bleConnectManager, TargetDeviceBean targetDeviceBean) {
        this.device = bleConnectManager;
        this.bean = targetDeviceBean;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The true flag is passed through unchanged; its meaning is defined by startTask2.
        this.device.startTask2(this.bean, true);
    }
}
