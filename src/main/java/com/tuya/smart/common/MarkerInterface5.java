package com.tuya.smart.common;

/**
 * Told of the result of a BLE notify subscription.
 */
public interface MarkerInterface5 {
    /** The result code of a notify subscription (0: on). */
    void onBleNotifyCallback(int code);
}
