/*
 * Adapts a Boolean network result to an IResultCallback. It forwards the error code and message on
 * failure and a bare onSuccess otherwise; the common argument is not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackListener8 implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;

    public ResultCallbackListener8(SingletonManager common, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean result, String apiName) {
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean result, String apiName) {
        // The Boolean result is ignored here, so a success reply with result false still reports
        // onSuccess.
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }
}
