/*
 * Logs the outcome of a command sent by the V1 Plus controller: failures become error lines with
 * the exception message and successes become debug lines. No other action follows.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class ControllerV1Listener implements ActionCallback2 {
    public ControllerV1Listener(BleControllerV1Plus controller) {}

    @Override
    public void onFailure(Exception error) {
        L.e("tyble_ControllerV1_PLUS", "onError: " + error.getMessage());
    }

    @Override
    public void onSuccess() {
        L.d("tyble_ControllerV1_PLUS", "onCommandSuccess() called");
    }
}
