/*
 * Logs an action's outcome under the tyble_V2WIFIBaseConnect tag. It logs at debug level on
 * success and at error level with the exception message on failure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class V2WifiConnectListener implements ActionCallback2 {

    public V2WifiConnectListener(BleWriteChannel connect) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_V2WIFIBaseConnect", "onCommandSuccess() called");
    }


    @Override
    public void onFailure(Exception e) {
        // A null exception message is logged as "onError: null".
        L.e("tyble_V2WIFIBaseConnect", "onError: " + e.getMessage());
    }
}
