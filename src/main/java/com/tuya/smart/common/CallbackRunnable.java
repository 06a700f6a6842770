/*
 * Reports success to the given ActionCallback2 when run; the XRequest argument is not kept, and a
 * null callback throws on run.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.service.request.XRequest;

public class CallbackRunnable implements Runnable {


    public final ActionCallback2 callback;

    public CallbackRunnable(XRequest request, ActionCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
