/*
 * Logs command outcomes under the tyble_V2WIFIBaseConnect tag, success at debug level and failure
 * with the exception message at error level; the channel argument is ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class V2WifiBaseConnectDelegate implements ActionCallback2 {
    public V2WifiBaseConnectDelegate(BleWriteChannel wifiBaseConnect) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_V2WIFIBaseConnect", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception error) {
        L.e("tyble_V2WIFIBaseConnect", "onError: " + error.getMessage());
    }
}
