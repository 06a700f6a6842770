/*
 * Logs each command result under the tyble_ControllerV2 tag, debug on success and error with the
 * exception's message on failure, and ignores the controller passed in.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class BleControllerLogCallback implements ActionCallback2 {

    @Override
    public void onSuccess() {
        L.d("tyble_ControllerV2", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_ControllerV2", "onError: " + e.getMessage());
    }

    public BleControllerLogCallback(BleControllerV2 outerInstance) {
    }
}
