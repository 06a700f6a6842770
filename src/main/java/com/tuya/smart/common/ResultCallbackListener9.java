/*
 * Adapts a network result with a Boolean body to IResultCallback. On failure it passes on the
 * response's error code and message, and on success it gives a bare success; the Boolean itself is
 * not passed on.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackListener9 implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;

    public ResultCallbackListener9(ApiClientHolder context, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean s, String s1) {
        // A null callback makes both outcomes no-ops.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean s, String s1) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
