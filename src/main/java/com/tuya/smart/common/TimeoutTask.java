/*
 * Runnable that fails a BleWifiV1Controller request as a timeout, setting error code "106" before
 * notifyError.
 */
package com.tuya.smart.common;

public class TimeoutTask implements Runnable {

    public final BleWifiV1Controller request;

    public TimeoutTask(BleWifiV1Controller request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.errorCode = "106";
        request.notifyError("time out");
    }
}
