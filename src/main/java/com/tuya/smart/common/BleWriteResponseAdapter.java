package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

public class BleWriteResponseAdapter implements BleWriteResponse {

    /**
     * The sender argument is accepted but not stored, so this adapter holds no reference to it.
     */
    public BleWriteResponseAdapter(BleCommandSender commandSender) {
    }

    @Override
    public void onResponse(int code) {
        // Write results are ignored.
    }
}
