package com.tuya.smart.activator.core.kit.callback;

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanFailureBean;

/**
 * Told what a pairing scan finds: a device scanned, the scan finished, the scan failed, a device found; {@code e}
 * a device found again.
 */
public interface TyActivatorScanCallback {
    void onDeviceScanned(TyActivatorScanDeviceBean deviceBean);

    void onScanFinish();

    void onScanFailure(TyActivatorScanFailureBean failureBean);

    void onDeviceFound(TyActivatorScanDeviceBean deviceBean);

    void e(TyActivatorScanDeviceBean deviceBean);
}
