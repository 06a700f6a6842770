/*
 * Logs a command result without doing anything else: success at debug level and the failure
 * message at error level; the controller argument is not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class ControllerV4Callback2 implements ActionCallback2 {
    public ControllerV4Callback2(BleControllerV4 controller) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_ControllerV4", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception error) {
        L.e("tyble_ControllerV4", "onError: " + error.getMessage());
    }
}
