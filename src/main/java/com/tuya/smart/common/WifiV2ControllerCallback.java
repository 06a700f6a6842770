/*
 * Logs a controller action's outcome under a fixed tag: success as a debug line, failure as an
 * error line carrying the exception's message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class WifiV2ControllerCallback implements ActionCallback2 {
    private static final String TAG = "tyble_WifiV2Controller";

    public WifiV2ControllerCallback(BleDeviceApi controller) {}

    @Override
    public void onSuccess() {
        L.d(TAG, "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception exception) {
        L.e(TAG, "onError: " + exception.getMessage());
    }

}
