/*
 * Adapts a network result listener for a Boolean response to an IResultCallback. It forwards only
 * whether the call failed or succeeded; the Boolean payload and the string argument are never
 * read.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BooleanResultAdapter implements Business.ResultListener<Boolean> {

    public final IResultCallback callback;

    public BooleanResultAdapter(SceneLogHost sceneLogHost, IResultCallback iResultCallback) {
        callback = iResultCallback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        // A null callback drops the failure silently; otherwise the response's error code and
        // message are passed through unchanged.
        if (null != callback)
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());

    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        if (null != callback)
            callback.onSuccess();
    }
}
