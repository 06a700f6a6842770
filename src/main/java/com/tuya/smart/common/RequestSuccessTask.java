package com.tuya.smart.common;

import com.tuya.sdk.ble.service.request.XRequest;

/**
 * Tells a written request's callback of its success (posted on the request's handler).
 */
public class RequestSuccessTask implements Runnable {
    public final XRequest request;
    public final ActionCallback2 callback;

    public RequestSuccessTask(XRequest request, ActionCallback2 callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
