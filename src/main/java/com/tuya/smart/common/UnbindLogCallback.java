/*
 * Result callback that only logs an unbind outcome under the tyble_BleDeviceController tag,
 * including error code and text on failure; the controller argument is unused.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

public class UnbindLogCallback implements IResultCallback {
    public UnbindLogCallback(BleDeviceApi controller) {
    }

    @Override
    public void onError(String code, String error) {
        L.d("tyble_BleDeviceController", "unbind onError() called with: code = [" + code + "], error = [" + error + "]");
    }

    @Override
    public void onSuccess() {
        L.d("tyble_BleDeviceController", "unbind onSuccess: ");
    }
}
