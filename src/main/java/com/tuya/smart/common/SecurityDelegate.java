/*
 * Action callback that only logs: success writes a debug line and failure an error line with the
 * exception message; the constructor argument is ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class SecurityDelegate implements ActionCallback2 {
    public SecurityDelegate(DeviceConnector p1SecurityDelegate) {
    }

    @Override
    public void onSuccess() {
        L.d("tyble_P1SecurityDelegate", "onCommandSuccess() called");
    }

    @Override
    public void onFailure(Exception exception) {
        L.e("tyble_P1SecurityDelegate", "onError: " + exception.getMessage());
    }
}
