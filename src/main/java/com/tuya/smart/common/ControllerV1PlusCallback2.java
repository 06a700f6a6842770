/*
 * Logs a command's result: a debug line on success and an error line with the exception message on
 * failure. The controller passed in is not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class ControllerV1PlusCallback2 implements ActionCallback2 {
    public ControllerV1PlusCallback2(BleControllerV1Plus controllerV1Plus) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_ControllerV1_PLUS", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_ControllerV1_PLUS", "onError: " + e.getMessage());
    }
}
