/*
 * Pairs a reset context with the scanned BLE device it concerns, for use as a ResetDeviceManager
 * reset-result callback.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.manager.ResetDeviceManager;

public class BleDeviceResetCallback implements ResetDeviceManager.ResetResultCallback {

    public final BleResetContext deviceManager;
    public final BLEScanDevBean device;

    public BleDeviceResetCallback(BleResetContext context, BLEScanDevBean bLEScanDevBean) {
        this.deviceManager = context;
        this.device = bLEScanDevBean;
    }

}
