/*
 * Relays the Boolean result of the multi-control disable request to an ITuyaResultCallback; the
 * manager passed to the constructor is not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class DisableResultListener implements Business.ResultListener<Boolean> {

    public final ITuyaResultCallback callback;

    public DisableResultListener(MultiControlManager MultiControlManager, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorMsg) {
        // A null callback makes both outcomes silent; the error code and message come from the
        // BusinessResponse, not from the errorMsg argument.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMsg) {
        if (callback != null) {
            callback.onSuccess(aBoolean);
        }
    }
}
