package com.tuya.sdk.ble.core.exception;

/**
 * Stands in for the BLE core library's exception (not in the tree) telling a request that the write queue takes only blocking requests now.
 */
public class BleLevelException extends Exception {
    public BleLevelException(String message) {
        super(message);
    }
}
