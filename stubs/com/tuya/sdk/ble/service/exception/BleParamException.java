/*
 * Stands in for the BLE service library's exception of the same name (not in the tree): the request lacks its device or characteristic.
 */
package com.tuya.sdk.ble.service.exception;

public class BleParamException extends Exception {
    public BleParamException(String message) {
        super(message);
    }
}
