/*
 * Adapts a Boolean network result to an IResultCallback. Success calls onSuccess without looking
 * at the Boolean's value; failure passes on the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackAdapter6 implements Business.ResultListener {
    public final IResultCallback callback;

    /**
     * The ApiClientHolder argument is not kept. A null callback makes both results do nothing.
     */
    public ResultCallbackAdapter6(ApiClientHolder bleUpgradeOwner, IResultCallback iResultCallback) {
        this.callback = iResultCallback;
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        Boolean bool = (Boolean) obj;
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        Boolean bool = (Boolean) obj;
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }
}
