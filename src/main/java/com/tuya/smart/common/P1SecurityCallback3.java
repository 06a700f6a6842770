/*
 * Action callback that only logs the outcome under the P1SecurityDelegate tag: debug on success,
 * the exception message on failure. It keeps no state.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class P1SecurityCallback3 implements ActionCallback2 {

    public P1SecurityCallback3(DeviceConnector manager) {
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
