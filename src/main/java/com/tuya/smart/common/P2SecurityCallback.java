/*
 * ActionCallback2 that only logs: success at debug level, and failure at error level with the
 * exception's message. The DeviceConnector passed in is not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class P2SecurityCallback implements ActionCallback2 {

    private static final String TAG = "tyble_P2SecurityDelegate";

    public P2SecurityCallback(DeviceConnector aConfigCtx) {
    }

    @Override
    public void onSuccess() {
        L.d(TAG, "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception e) {
        L.e(TAG, "onError: " + e.getMessage());
    }
}
