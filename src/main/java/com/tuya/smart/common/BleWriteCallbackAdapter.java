package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

/**
 * Reports success for any write response code, so a failed write still reaches onSuccess.
 */
public class BleWriteCallbackAdapter implements BleWriteResponse {

    public final CommandAction owner;

    public BleWriteCallbackAdapter(CommandAction pendingCommand) {
        this.owner = pendingCommand;
    }

    @Override
    public void onResponse(int code) {
        CallbackHolder.CommandCallback ccb = this.owner.callback;
        if (ccb != null) {
            ccb.onSuccess();
        }
    }
}
