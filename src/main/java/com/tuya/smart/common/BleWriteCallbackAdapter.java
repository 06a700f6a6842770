package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

/**
 * Reports success for a zero write response code and a failure for any other code.
 */
public class BleWriteCallbackAdapter implements BleWriteResponse {

    public final CommandAction owner;

    public BleWriteCallbackAdapter(CommandAction pendingCommand) {
        this.owner = pendingCommand;
    }

    @Override
    public void onResponse(int code) {
        CallbackHolder.CommandCallback ccb = this.owner.callback;
        if (ccb != null && code == 0) {
            ccb.onSuccess();
        } else if (ccb != null) {
            ccb.onFailure(String.valueOf(code), "write fail");
        }
    }
}
