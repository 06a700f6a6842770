/*
 * Adapts a Boolean API reply to an IResultCallback. A failure passes on the response's error code
 * and message, and a success calls onSuccess. Without a callback, both outcomes are dropped.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class SuccessResultAdapter implements Business.ResultListener {
    public final IResultCallback resultCallback;

    public SuccessResultAdapter(ApiClientHolder host, IResultCallback callback) {
        resultCallback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object response1, String apiName) {
        Boolean status = (Boolean)response1;
        IResultCallback callback = resultCallback;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object response1, String apiName) {
        // The Boolean body is cast but not read, so a body of false still reaches onSuccess.
        Boolean status = (Boolean)response1;
        IResultCallback callback = resultCallback;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
