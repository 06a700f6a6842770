package com.tuya.smart.android.ble.api;

/** Told how a BLE device's firmware upgrade goes: its percent, its end, or its failure with a code and message. */
public interface OnBleUpgradeListener {
    void onUpgrade(int percent);

    void onSuccess();

    void onFail(String code, String message);
}
