/*
 * Logs the outcome of syncing all of a device's data points: the returned data at debug level, or
 * the error code and message at error level.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class DpSyncCallback implements TypedCallback<String> {
    public DpSyncCallback(BleDeviceController controller) {}

    @Override
    public void onSuccess(String data) {
        L.d("tyble_BleDeviceController", "syncDeviceAllDps:, data = " + data);
    }

    @Override
    public void onError(int code, String msg) {
        L.e("tyble_BleDeviceController", "syncDeviceAllDps: code:" + code + ", msg:" + msg);
    }
}
