/*
 * Handles the status of each OTA data write. A non-zero status resets the task and reports that
 * status to the callback as the failure code. A zero status schedules the next packet on the
 * task's handler 350 ms later.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

public class OtaDataWriteResponse2 implements BleWriteResponse {
    public final OtaUpgradeTask owner;

    public OtaDataWriteResponse2(OtaUpgradeTask otaUpgradeTask) {
        this.owner = otaUpgradeTask;
    }

    @Override
    public void onResponse(int i) {
        // Any non-zero status ends the transfer, and no retry is made here.
        if (i != 0) {
            this.owner.reset();
            OtaController.DeviceMode callback = this.owner.callback;
            if (callback != null) {
                callback.onFailure(String.valueOf(i), "command ota data fail");
            }
            return;
        }
        this.owner.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OtaDataWriteResponse2.this.owner.sendNextPacket();
            }
        }, 350);
    }
}
