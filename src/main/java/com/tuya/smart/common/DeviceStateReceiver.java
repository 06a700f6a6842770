package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;

/**
 * Told of the data points a BLE protocol delegate decoded from a device report, with their flag and
 * time; the device controller that owns the delegate hands its handling on.
 */
public interface DeviceStateReceiver {
    void onDpsReceived(int dps, int sequence, BLEDpResponseBean response);
}
