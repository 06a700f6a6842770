package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

/** The answer to one chunk of a segmented write without response: the sender reports the whole at once, so it is logged. */
public class WriteNoResponseCallback implements BleWriteResponse {
    public final BleCommandSender sender;

    public WriteNoResponseCallback(BleCommandSender sender) {
        this.sender = sender;
    }

    @Override
    public void onResponse(int code) {
        TuyaCommonUtils.logDebug("BleCommandSender", "write no response chunk: " + code);
    }
}
