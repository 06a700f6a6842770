package com.tuya.smart.activator.core.kit.callback;

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanFailureBean;

/**
 * Told what a pairing scan finds, under its short names: {@code a} a device scanned, {@code b} the scan finished,
 * {@code c} the scan failed, {@code d} a device found, {@code e} a device found again.
 */
public interface TyActivatorScanCallback {
    void a(TyActivatorScanDeviceBean deviceBean);

    void b();

    void c(TyActivatorScanFailureBean failureBean);

    void d(TyActivatorScanDeviceBean deviceBean);

    void e(TyActivatorScanDeviceBean deviceBean);
}
