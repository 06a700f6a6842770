/*
 * Logs each BLE read of an OTA task, with the result code and the data as colon-separated hex,
 * then calls task.proceed() whatever the code is.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleReadResponse;

public class SigOtaReadResponse implements BleReadResponse {

    public final SigOtaTask task;

    public SigOtaReadResponse(SigOtaTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(int code, Object data) {
        TuyaCommonUtils.logTymeshError("SigOtaAction", "read response code:" + code + "   data:" + TuyaCommonUtils.bytesToHexJoined((byte[]) data, ":"));
        task.proceed();
    }
}
