/*
 * Command result callback for the P4 security protocol that only logs: success at debug level and
 * failure with the exception message at error level.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class P4CommandCallback implements ActionCallback2 {

    public P4CommandCallback(DeviceConnector delegate) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_P4SecurityProtocolDelegate", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_P4SecurityProtocolDelegate", "onError: " + e.getMessage());
    }
}
