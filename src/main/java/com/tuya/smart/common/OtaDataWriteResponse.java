/*
 * Handles the result of writing OTA data over BLE. A nonzero code reports failure and tells the
 * device's callback. A success writes the bytes {1, -1} to the OTA service characteristic, and
 * OtaEnableWriteResponse handles the result of that next write.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.util.UUID;

public class OtaDataWriteResponse implements BleWriteResponse {
    public final OtaDevice otaDevice;

    public OtaDataWriteResponse(OtaDevice otaDevice) {
        this.otaDevice = otaDevice;
    }

    @Override
    public void onResponse(int code) {
        // Any nonzero status counts as failure; for example, code 3 reaches the callback as the
        // string "3".
        if (code != 0) {
            otaDevice.reportFailure();
            if (otaDevice.callback != null) {
                otaDevice.callback.onFailure(String.valueOf(code), "command ota data fail");
            }
            return;
        }

        UUID serviceUuid = OtaUuids.SERVICE_UUID;
        UUID characteristicUuid = OtaUuids.CHARACTERISTIC_UUID;
        CommandBean bean = CommandBean.newInstance();
        bean.serviceUUID = serviceUuid;
        bean.macAddress = otaDevice.macAddress;
        bean.characteristicUUID = characteristicUuid;
        bean.data = new byte[]{1, -1};
        otaDevice.sendCommand(bean, new OtaEnableWriteResponse(otaDevice));
    }
}
