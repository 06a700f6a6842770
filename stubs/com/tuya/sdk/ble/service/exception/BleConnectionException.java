/*
 * Stands in for the BLE service library's exception of the same name (not in the tree): the device is not connected.
 */
package com.tuya.sdk.ble.service.exception;

public class BleConnectionException extends Exception {
    public BleConnectionException(String message) {
        super(message);
    }
}
