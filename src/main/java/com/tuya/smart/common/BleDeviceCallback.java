/*
 * Adapts a Boolean-typed result to an IResultCallback for a BLE device controller. Each outcome is
 * logged, forwarded to the caller and recorded through postMeshDeleteLog for the controller's
 * device id. After that, the controller's handler is either cleared or given a delayed task.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

public class BleDeviceCallback implements TypedCallback<Boolean> {

    public final BleDeviceController controller;
    public final String tag;
    public final IResultCallback callback;

    public BleDeviceCallback(BleDeviceController controller, final String tag, final IResultCallback callback) {
        this.controller = controller;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onError(int code, final String msg) {
        L.e("tyble_BleDeviceController", tag + " onError code:" + code + ", msg:" + msg);
        callback.onError(String.valueOf(code), msg);
        TuyaCommonUtils.postMeshDeleteLog(controller.controllerBean.devId, false, msg);
        // Passing null removes every pending callback and message on the controller's handler
        // before onConnectError runs, including a task posted by an earlier onSuccess.
        this.controller.handler.removeCallbacksAndMessages(null);
        this.controller.onConnectError(1, false);
    }

    @Override
    public void onSuccess(Boolean success) {
        L.d("tyble_BleDeviceController", tag + " onSuccess");
        callback.onSuccess();
        TuyaCommonUtils.postMeshDeleteLog(controller.controllerBean.devId, true, "");
        // The stop task runs 2000 ms later on the controller's handler, after the caller has
        // already been told of success.
        this.controller.handler.postDelayed(new DelayedStopTask(this), 2000);


    }
}
