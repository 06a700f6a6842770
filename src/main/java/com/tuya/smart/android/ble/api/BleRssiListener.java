package com.tuya.smart.android.ble.api;

/** Told the signal strength read from a connected BLE device (no value when the read failed). */
public interface BleRssiListener {
    void onResult(boolean success, Integer rssi);
}
