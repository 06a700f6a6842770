package com.tuya.smart.common;

/**
 * Holds the device id and the callback to run when notify setup ends.
 */
public class NotifyRequest extends BleCommandSender {
    public CallbackHolder.CommandCallback listener;
    public String deviceId;

    public NotifyRequest(String mac, CallbackHolder.CommandCallback cb) {
        deviceId = mac;
        listener = cb;
    }
}
