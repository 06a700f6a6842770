/*
 * Command result callback for the Wi-Fi V2 controller that only logs: success at debug level and
 * failure with the exception message at error level.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class WifiV2CommandCallback implements ActionCallback2 {

    public WifiV2CommandCallback(BleDeviceApi manager) {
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
