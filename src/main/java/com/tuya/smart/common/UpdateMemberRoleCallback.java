/*
 * Passes the result of a member role update to an IResultCallback, reporting the error code and
 * message on failure and calling onSuccess otherwise.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class UpdateMemberRoleCallback implements Business.ResultListener {
    public final IResultCallback callback;

    /**
     * The owner argument is not kept.
     */
    public UpdateMemberRoleCallback(ApiClientHolder owner, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse error, Object tag, String bizId) {
        Boolean result = (Boolean) tag;
        // With no callback set, the result is dropped in both cases.
        if (callback != null) {
            callback.onError(error.getErrorCode(),
                    error.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse error, Object tag, String bizId) {
        Boolean result = (Boolean) tag;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
