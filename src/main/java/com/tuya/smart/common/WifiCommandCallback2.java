/*
 * Logs command success at debug level and failure at error level with the exception message. The
 * BleDeviceApi argument is ignored, and nothing else happens.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class WifiCommandCallback2 implements ActionCallback2 {
    public WifiCommandCallback2(BleDeviceApi wifiV2Controller) {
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
