package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The answer to a scene operation that gives no data (run it): the caller hears success or the cloud's error.
 */
public class ExecuteSceneListener implements Business.ResultListener<Boolean> {
    public final BusinessRequest2 repository;
    public final IResultCallback callback;

    public ExecuteSceneListener(BusinessRequest2 repository, IResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
