/*
 * Logs command outcomes only: success at debug level and failure with the exception's message at
 * error level; the constructor argument is ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class P4SecurityProtocolDelegate2 implements ActionCallback2 {
    public P4SecurityProtocolDelegate2(DeviceConnector p4SecurityProtocolDelegate) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_P4SecurityProtocolDelegate", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception error) {
        L.e("tyble_P4SecurityProtocolDelegate", "onError: " + error.getMessage());
    }
}
