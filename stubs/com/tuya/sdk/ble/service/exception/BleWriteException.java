/*
 * Stands in for the BLE service library's exception of the same name (not in the tree): a write to the device failed.
 */
package com.tuya.sdk.ble.service.exception;

public class BleWriteException extends Exception {
    public BleWriteException(String message) {
        super(message);
    }
}
