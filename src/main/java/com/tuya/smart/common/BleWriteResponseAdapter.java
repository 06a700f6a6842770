package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

public class BleWriteResponseAdapter implements BleWriteResponse {

    /**
     * The sender argument is accepted but not stored, so this adapter holds no reference to it.
     */
    public BleWriteResponseAdapter(BleCommandSender commandSender) {
    }

    public BleCommandSender2.CommandCallback callback;

    /** A write whose result goes to the command's callback (code 0 is success). */
    public BleWriteResponseAdapter(BleCommandSender commandSender, BleCommandSender2.CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(int code) {
        // Without a callback, write results are ignored.
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onFailure(String.valueOf(code), "write fail");
        }
    }
}
