package com.tuya.smart.android.ble.api;

/** Told of the raw data a connected BLE device sends. */
public interface OnBleDataTransferListener {
    void onReceive(byte[] data);
}
