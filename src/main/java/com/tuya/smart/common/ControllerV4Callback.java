/*
 * Logs command outcomes for a BleControllerV4: the constructor ignores its argument, success
 * writes a debug line and failure logs the exception message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class ControllerV4Callback implements ActionCallback2 {

    public ControllerV4Callback(BleControllerV4 controller) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_ControllerV4", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception errror) {
        L.e("tyble_ControllerV4", "onError: " + errror.getMessage());
    }
}
