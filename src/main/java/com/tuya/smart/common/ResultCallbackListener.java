/*
 * Forwards a Boolean network result to IResultCallback. Failures become onError with the server's
 * error code and message, successes become onSuccess, and the Boolean value itself is ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackListener implements Business.ResultListener<Boolean>{
    public final IResultCallback callback;
    public ResultCallbackListener(SingletonManager deviceCache, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        // callback may be null, in which case the result is dropped without error.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
