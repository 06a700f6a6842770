/*
 * Adapts a network Business result listener onto an IResultCallback. A failure becomes onError
 * with the response's error code and message, and a success becomes a no-argument onSuccess.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackListener3 implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;

    /**
     * The ApiClientHolder argument is not kept; only the callback is stored, and it may be null.
     */
    public ResultCallbackListener3(ApiClientHolder apiRequestHost, IResultCallback iResultCallback) {
        this.callback = iResultCallback;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse businessResponse, Boolean bool, String str) {
        // The Boolean payload and the trailing string are ignored on both paths; only the
        // response's code and message reach the callback.
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str) {
        // With a null callback, success goes unreported, as failure does above.
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }
}
