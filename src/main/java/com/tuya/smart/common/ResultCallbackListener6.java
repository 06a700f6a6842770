/*
 * Adapts a network Business result to an IResultCallback. Failure passes the response's error code
 * and message to onError, and success calls onSuccess without a value. A null callback skips both.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackListener6 implements Business.ResultListener {

    public final IResultCallback resultCallback;

    public ResultCallbackListener6(SingletonManager resultCallbackHost, IResultCallback iResultCallback) {
        this.resultCallback = iResultCallback;
    }

    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        Boolean bool = (Boolean) obj;
        IResultCallback iResultCallback = this.resultCallback;
        // The error details come from the BusinessResponse, not from the parsed Boolean result.
        if (iResultCallback != null) {
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        Boolean bool = (Boolean) obj;
        IResultCallback iResultCallback = this.resultCallback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }
}
