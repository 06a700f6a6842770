package com.tuya.smart.common;

/**
 * A notification subscription's owner: its listener hears when the notifications can't be started.
 */
public class NotifyHolder {
    public CallbackHolder.CommandCallback listener;
}
