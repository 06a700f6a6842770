/*
 * Passes onError and onSuccess straight to the wrapped callback, which must not be null. The
 * gateway manager argument is ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackWrapper4 implements IResultCallback {

    public final IResultCallback callback;

    public ResultCallbackWrapper4(GwDeviceManager gwDeviceManager, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String code, String error) {
        callback.onError(code, error);
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }
}
