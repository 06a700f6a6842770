/*
 * Bridges a BLE command result back to its owner: a failure goes to the owner's callback, and
 * success posts message 1 to the owner's handler after 500 ms.
 */
package com.tuya.smart.common;

import android.os.Handler;

public class DelayedMessageCallback implements BleCommandSender2.CommandCallback {
    public final CallbackOwner owner;

    public DelayedMessageCallback(CallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String code, String message) {
        // The callback is read from the owner when the failure arrives, not at construction; if it
        // is null, the failure is dropped.
        BleCommandSender2.CommandCallback callback = owner.callback;
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    @Override
    public void onSuccess() {
        Handler handler = owner.handler;
        handler.sendEmptyMessageDelayed(1, 500L);
    }
}
