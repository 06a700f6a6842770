package com.tuya.smart.common;

/**
 * An empty interface. It declares no methods, so implementing it adds no behaviour.
 */
public interface MarkerInterface5 {
    /** The result code of a notify subscription (0: on). */
    void onBleNotifyCallback(int code);
}
