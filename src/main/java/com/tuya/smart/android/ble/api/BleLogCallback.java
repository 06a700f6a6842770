package com.tuya.smart.android.ble.api;

/** Told each line of the BLE business log (a tag and its text). */
public interface BleLogCallback {
    void onLogPrint(String tag, String content);
}
