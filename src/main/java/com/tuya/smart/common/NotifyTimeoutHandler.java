/*
 * Holds the state for one characteristic notify request and turns main-thread messages into its
 * outcome. Message 101 reports success, and message 100, posted with a delay when the request
 * starts, reports timeout error 201.
 */
package com.tuya.smart.common;

import android.os.Message;

public class NotifyTimeoutHandler extends MainHandlerCallback {

    public TypedCallback<Boolean> callback;
    public NotifyCallback notifyClient;
    public String mac;
    public BleServiceMatcher.CharacteristicInfo characteristic;

    public NotifyTimeoutHandler(String mac1, NotifyCallback bleGattClient, BleServiceMatcher.CharacteristicInfo info, TypedCallback<Boolean> callback1) {
        mac = mac1;
        characteristic = info;
        notifyClient = bleGattClient;
        callback = callback1;

    }

    @Override
    public boolean handleMessage(Message msg) {
        // The callback is cleared after its first use, so whichever of success or timeout arrives
        // first wins and the other is ignored.
        switch (msg.what) {
            case 101:
                if (callback != null) {
                    callback.onSuccess(Boolean.TRUE);
                    callback = null;
                }
                break;
            case 100:
                if (callback != null) {
                    callback.onError(201, "MSG_NOTIFY_ERROR_NOTIFY_TIMEOUT");
                    callback = null;
                }
                break;
        }
        return super.handleMessage(msg);
    }
}
