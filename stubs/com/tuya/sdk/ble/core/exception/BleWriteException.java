package com.tuya.sdk.ble.core.exception;

/**
 * Stands in for the BLE core library's exception (not in the tree) telling a request that a frame could not be written.
 */
public class BleWriteException extends Exception {
    public BleWriteException(String message) {
        super(message);
    }
}
