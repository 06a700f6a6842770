package com.tuya.smart.common;

/**
 * A command waiting for its BLE write answer (BleWriteCallbackAdapter), which tells its callback.
 */
public class PendingCommand {
    public CallbackHolder.CommandCallback callback;
}
