/*
 * Forwards the answer of a request that creates an invitation to a data callback: a failed request
 * reports the response's error code and message through onError, and a successful one hands the
 * parsed message bean to onSuccess.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/** The new invitation's message: handed to the caller. */
public class InvitationMessageResultListener implements Business.ResultListener<InviteMessageBean> {
    public final HomeBaseModel model;
    public final ITuyaDataCallback callback;

    public InvitationMessageResultListener(HomeBaseModel model, ITuyaDataCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, InviteMessageBean bizResult, String apiName) {
        // Skips reporting when no callback was given, so a failure then goes unnoticed.
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, InviteMessageBean bizResult, String apiName) {
        // The message bean goes straight to the caller with no conversion here.
        if (callback != null) {
            callback.onSuccess(bizResult);
        }
    }
}
