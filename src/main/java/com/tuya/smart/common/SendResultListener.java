/*
 * Relays the outcome of a send request to the wrapped upload callback: failure passes the
 * response's error code and message, success calls onSuccess with no data.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class SendResultListener implements Business.ResultListener<String> {
    public final UploadCallbackWrapper wrapper;

    public SendResultListener(UploadCallbackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, String result, String apiName) {
        // The wrapper's callback is used without a null check, so it must be set before a result
        // arrives.
        this.wrapper.callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, String result, String apiName) {
        this.wrapper.callback.onSuccess();
    }
}
