/*
 * Turns the network result of removing a home member into an IResultCallback call. A failure gives
 * the error code and message; a success gives a bare completion. Both paths do nothing without a
 * callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

/** The member removed: tells the caller. */
public class RemoveMemberResultListener implements Business.ResultListener<Boolean> {
    public final HomeBaseModel model;
    public final IResultCallback callback;

    public RemoveMemberResultListener(HomeBaseModel model, IResultCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
        // Without a callback the error is reported nowhere.
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
        // The Boolean result is ignored, so any successful response counts as the member removed.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
