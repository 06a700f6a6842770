package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;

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

    /** Sends the command in segments of the given size; the command answer goes to the given callback. */
    public void send(CommandBean commandBean, int segmentSize, final CallbackHolder.CommandCallback callback) {
        sendSegmented(commandBean, segmentSize, new CommandCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }
}
