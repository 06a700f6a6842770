package com.tuya.sdk.ble.core.exception;

/**
 * Stands in for the BLE core library's exception (not in the tree) telling a request that the connection to the device broke.
 */
public class BleConnectionException extends Exception {
    public BleConnectionException(String message) {
        super(message);
    }
}
