/*
 * Logs the outcome of a command under the tyble_P1SecurityDelegate tag: a debug line on success,
 * and the exception message on failure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class P1SecurityCallback2 implements ActionCallback2 {
    public P1SecurityCallback2(DeviceConnector wr) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_P1SecurityDelegate", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_P1SecurityDelegate", "onError: " + e.getMessage());
    }
}
