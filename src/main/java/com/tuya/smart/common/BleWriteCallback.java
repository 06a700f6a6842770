/*
 * Turns a BLE write result code into a call on the owner's callback: 0 calls onSuccess, and any
 * other code calls onFailure with the code as text.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

public class BleWriteCallback implements BleWriteResponse {

    public final CommandAction owner;

    public BleWriteCallback(CommandAction host) {
        this.owner = host;
    }

    @Override
    public void onResponse(int code) {
        // The callback is read from the owner when the response arrives; if it is null, the result
        // is dropped.
        CallbackHolder.CommandCallback callback = this.owner.callback;
        if (callback != null && code == 0) {
            callback.onSuccess();
        } else if (callback != null) {
            callback.onFailure(String.valueOf(code), "write fail");
        }
    }
}
