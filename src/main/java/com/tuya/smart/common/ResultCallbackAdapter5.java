/*
 * Turns a Boolean business response into IResultCallback calls. Failure forwards the error code
 * and message, and success calls onSuccess. The host argument is not stored, and a null callback
 * turns both paths into no-ops.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * 网络运行结果回调
 */
public class ResultCallbackAdapter5 implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;

    public ResultCallbackAdapter5(ApiClientHolder host, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean bizObj, String api) {
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean bizObj, String api) {
        // bizObj is not read, so the callback gets onSuccess whatever Boolean the server returned.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
