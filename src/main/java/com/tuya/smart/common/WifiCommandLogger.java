/*
 * Passes command outcomes only to L: a success hands L.d a fixed text, and a failure hands L.e the
 * exception's message. Nothing else is notified.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class WifiCommandLogger implements ActionCallback2 {
    public WifiCommandLogger(BleDeviceApi aWifiV2Controller) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_WifiV2Controller", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_WifiV2Controller", "onError: " + e.getMessage());
    }
}
