/*
 * Stands in for the BLE service library's exception of the same name (not in the tree): the BLE link can't be used.
 */
package com.tuya.sdk.ble.service.exception;

public class BleAccessException extends Exception {
    public BleAccessException(String message) {
        super(message);
    }
}
