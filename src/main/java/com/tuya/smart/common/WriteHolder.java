package com.tuya.smart.common;

/**
 * A command written to a BLE device, whose write answer (BleWriteCallback) tells its callback.
 */
public class WriteHolder {
    public CallbackHolder.CommandCallback callback;
}
