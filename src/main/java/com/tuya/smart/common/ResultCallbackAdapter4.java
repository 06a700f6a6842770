/*
 * Adapts a network result listener to an IResultCallback: success is forwarded with no payload,
 * failure with the response's error code and message, and nothing happens when the callback is
 * null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackAdapter4 implements Business.ResultListener {

    public final IResultCallback callback;

    public ResultCallbackAdapter4(ApiClientHolder holder, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, Object data, String tag) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(BusinessResponse response, Object data, String tag) {
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
