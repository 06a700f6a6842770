package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Forwards a feedback request result to an optional callback. The response payload is cast to a
 * JSONObject but not used.
 */
public class FeedbackResultListener implements Business.ResultListener {

    public final IResultCallback callback;

    public FeedbackResultListener(final FeedbackBusiness context, IResultCallback c) {
        callback = c;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        JSONObject jsonObject = (JSONObject) o;
        if (callback != null) {
            // The error code and message come from the business response, not from the payload.
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        JSONObject jsonObject = (JSONObject) o;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
