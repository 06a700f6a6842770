/*
 * Action callback that only logs command outcomes under the tyble_ControllerV2 tag: a debug line
 * on success, an error line with the exception message on failure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class BleCommandLogCallback implements ActionCallback2 {

    @Override
    public void onSuccess() {
        L.d("tyble_ControllerV2", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_ControllerV2", "onError: " + e.getMessage());
    }

    /**
     * The controller argument is not stored; the callback keeps no state.
     */
    public BleCommandLogCallback(BleControllerV2 outerInstance) {
    }
}
