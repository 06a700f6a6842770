/*
 * Reports the outcome of a reset request to the caller and the controller, then releases the
 * controller: one second later through ResetRunnable on success, and at once on failure.
 */
package com.tuya.smart.common;

import android.os.Handler;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResetCallbackAdapter implements ActionCallback2 {
    public final BleControllerV1 controller;
    public final IResultCallback callback;


    public ResetCallbackAdapter(BleControllerV1 controller, IResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        L.d("tyble_ControllerV1", "onCommandSuccess: ");
        callback.onSuccess();
        controller.reportResult(true, "");

        Handler handler = controller.handler;
        // The delay gives the device time before the controller is released.
        handler.postDelayed(new ResetRunnable(this), 1000L);
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_ControllerV1", "onError: " + e.getMessage());
        callback.onError("error", "cmd send error" );
        controller.reportResult(false, "cmd send error ,maybe success");
        controller.release();
    }
}
