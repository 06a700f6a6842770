/*
 * Logs the outcome of a command under the V1 Plus controller tag: success at debug level, and
 * failure as an error with the exception message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class ControllerV1PlusCallback implements ActionCallback2 {

    public ControllerV1PlusCallback(BleControllerV1Plus controllerV1Plus) {

    }


    @Override
    public void onSuccess() {
        L.d("tyble_ControllerV1_PLUS", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception exception) {
        L.e("tyble_ControllerV1_PLUS", "onError: " + exception.getMessage());
    }
}
