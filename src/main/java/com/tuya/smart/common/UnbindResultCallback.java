/*
 * Unbind result callback that only writes debug log lines: the error code and message on failure,
 * and a short message on success. The controller passed in is not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

public class UnbindResultCallback implements IResultCallback {

    public UnbindResultCallback(BleDeviceApi controller) {
    }

    @Override
    public void onError(String code, String error) {
        L.d("tyble_AbsController", "unbind onError() called with: code = [" + code + "], error = [" + error + "]");
    }

    @Override
    public void onSuccess() {
        L.d("tyble_AbsController", "unbind onSuccess: ");
    }
}
