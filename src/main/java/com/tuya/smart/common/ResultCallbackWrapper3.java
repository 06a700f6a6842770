/*
 * Wraps a result callback so that only errors reach it, with code and message unchanged. When the
 * delegate is null, errors are dropped as well.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackWrapper3 implements IResultCallback {
    public final IResultCallback delegate;

    public ResultCallbackWrapper3(LocalSceneSender localSceneSender, IResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(String code, String error) {
        if (delegate != null) {
            delegate.onError(code, error);
        }
    }

    @Override
    public void onSuccess() {
        // success is intentionally not forwarded
    }
}
