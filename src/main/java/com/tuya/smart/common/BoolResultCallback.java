/*
 * Adapts a send outcome to a Boolean callback: success delivers true, failure delivers error 10010
 * with the exception message, and a null callback only logs.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class BoolResultCallback implements ActionCallback2 {
    public final TypedCallback callback;

    /**
     * The delegate argument is not stored.
     */
    public BoolResultCallback(BleP1NormalDelegate delegate, TypedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        L.d("tyble_P1NormalDelegate", "onCommandSuccess: ");
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_P1NormalDelegate", "onError: " + e.getMessage());
        if (callback != null) {
            callback.onError(10010, e.getMessage());
        }
    }
}
