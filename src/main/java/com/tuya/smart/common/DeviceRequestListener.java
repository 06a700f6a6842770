package com.tuya.smart.common;

/**
 * Told when a BLE device asks for the time (count 0: the first time request, 1: the second), with the
 * sequence number of its request, so that the owner fetches the time and answers through the delegate.
 */
public interface DeviceRequestListener {
    void onTimeSync(ResponseHolder request);
}
