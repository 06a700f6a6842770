package com.tuya.smart.android.ble.api;

/**
 * Told how a transfer over a BLE device's data channel ended: its message, or the error code and message.
 */
public interface DataChannelListener {
    void onSuccess(String message);

    void onFail(int code, String message);
}
