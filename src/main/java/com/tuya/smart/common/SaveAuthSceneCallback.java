/*
 * Adapts a Boolean network result to a plain IResultCallback. Failure forwards the response's
 * error code and message, while success calls onSuccess and drops the Boolean payload. A null
 * callback turns both outcomes into no-ops.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class SaveAuthSceneCallback implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;

    public SaveAuthSceneCallback(HomeBaseModel homeBaseModel, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean o, String apiName) {
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean o, String apiName) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
