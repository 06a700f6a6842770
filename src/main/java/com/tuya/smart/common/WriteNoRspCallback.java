/*
 * Handles the result of a BLE write without response, reporting success or failure to the
 * controller's request thread and resending the same frame while retries remain.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.smart.android.common.utils.L;

import java.util.UUID;

public class WriteNoRspCallback implements BleWriteResponse {

    /**
     * Number of resends already made for this frame; each resend gets a new callback holding this
     * count plus one.
     */
    public final int retryCount;
    public final byte[] frame;
    public final UUID service;
    public final UUID character;
    public final AbsBleController controller;

    public WriteNoRspCallback(AbsBleController controller, int retry, UUID service, UUID character, byte[] frame) {
        this.controller = controller;
        this.retryCount = retry;
        this.service = service;
        this.character = character;
        this.frame = frame;
    }

    @Override
    public void onResponse(int code) {
        L.i("tyble_AbsController", "onResponse: "+"code = "+code);
        // Code 0 is success; any other code counts as a failed write.
        if (code == 0) {
            controller.requestThread.cancelWrite(true);
        } else {
            // Starting from retryCount 0, failures at 0, 1 and 2 each trigger a resend, and a
            // failure at 3 ends with cancelWrite(false), so at most four attempts are made.
            if (retryCount < 3) {
                L.e("tyble_AbsController", "writeNoResponse() called with: retry = ["
                    + retryCount + "], service = [" + service + "], character = [" + character + "], " +
                    "frame = [" + TuyaCommonUtils.bytesToHexLiteral(frame) + "]");
                // retry the write with an increased retry count
                BluetoothClientHolder.getInstance().client.writeNoRsp(controller.pairBean.address, service, character, frame,
                        new WriteNoRspCallback(controller, retryCount + 1, service, character, frame));
            } else {
                controller.requestThread.cancelWrite(false);
            }
        }
    }

}
