/*
 * Action callback that only writes a debug log on success and an error log with the exception
 * message on failure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class P1SecurityCallback implements ActionCallback2 {
    public P1SecurityCallback(DeviceConnector delegate) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_P1SecurityDelegate", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_P1SecurityDelegate", "onError: "+e.getMessage());
    }
}
