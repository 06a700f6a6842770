/*
 * Action callback that only logs, under a fixed tag: a debug line on success, and an error line
 * with the exception message on failure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class OtaStartListener implements ActionCallback2 {
    public OtaStartListener(ConfigContext configContext) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_P2SecurityDelegate", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_P2SecurityDelegate", "onError: " + e.getMessage());
    }

}
