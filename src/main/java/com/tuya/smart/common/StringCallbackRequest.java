/*
 * Holds a string value and a BLE operation callback for a command sent through BleCommandSender.
 */
package com.tuya.smart.common;

public class StringCallbackRequest extends BleCommandSender {
    public String value;
    public BleOperation.IBleOpCallback callback2;

    public StringCallbackRequest(String value, BleOperation.IBleOpCallback callback2) {
        this.value = value;
        this.callback2 = callback2;
    }
}
