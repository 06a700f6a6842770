/*
 * Adapts an IResultCallback to the command callback interface, forwarding success and failure with
 * the same code and message. A null callback makes both calls do nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackWrapper implements CallbackHolder.CommandCallback {
    public final IResultCallback resultCallback;

    public ResultCallbackWrapper(ConnectContext context, IResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(String code, String error) {
        if (resultCallback != null) {
            resultCallback.onError(code, error);
        }
    }

    @Override
    public void onSuccess() {
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
    }
}
