/*
 * Adapts a network business result to an IResultCallback: success calls onSuccess with no payload,
 * and failure passes the response's error code and message to onError.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class CallbackResultListener3 implements Business.ResultListener {
    public final IResultCallback callback;

    public CallbackResultListener3(BusinessRequest2 businessRequest, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, Object data, String errorMessage) {
        // A null callback makes both outcomes silent; the data and errorMessage arguments are not
        // used on either path.
        if(callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(BusinessResponse response, Object data, String errorMessage) {
        if(callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
