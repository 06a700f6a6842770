package com.tuya.smart.android.ble;

import com.tuya.smart.sdk.api.IResultCallback;

/** The SDK's BLE devices (the BLE plugin's manager). */
public interface ITuyaBleManager {
    /** Whether the device is connected over BLE now. */
    boolean isBleLocalOnline(String devId);

    /** Sends data points (a JSON object by dp id) to the device over BLE. */
    void publishDps(String devId, String dps, IResultCallback callback);
    /** Adds devices (a JSON array of device ids) to those the BLE scan looks for to link them again. */
    void addScanLinkTaskIds(String devIds);
}
