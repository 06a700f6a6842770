/*
 * Adapts a network Business result to an IResultCallback, dropping the Boolean payload: failures
 * pass on the response's error code and message, and successes call the no-argument onSuccess. A
 * null callback turns both outcomes into no-ops.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BooleanResultListener8 implements Business.ResultListener {

    public final IResultCallback callback;

    public BooleanResultListener8(GroupManager manager, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse paramBusinessResponse, Object paramObject, String paramString) {
        Boolean aBoolean = (Boolean) paramObject;
        if (callback != null) {
            // Error details come from the BusinessResponse, not from the payload or the string
            // argument.
            callback.onError(paramBusinessResponse.getErrorCode(), paramBusinessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse paramBusinessResponse, Object paramObject, String paramString) {
        Boolean aBoolean = (Boolean) paramObject;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
