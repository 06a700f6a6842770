/*
 * Adapts a network result listener to a no-value result callback: failures pass on the response's
 * error code and message, and success only signals completion, dropping the Boolean result.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BooleanResultListener6 implements Business.ResultListener {
    public final IResultCallback callback;

    /**
     * The manager argument is not stored; a null callback makes both outcomes no-ops.
     */
    public BooleanResultListener6(SingletonManager singletonManager, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
        Boolean resBean = (Boolean) bizResult;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
        Boolean resBean = (Boolean) bizResult;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
