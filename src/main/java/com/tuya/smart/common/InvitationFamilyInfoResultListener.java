/*
 * Passes the network layer's answer about the home behind an invitation code to a data callback: a
 * failure becomes onError with the response's error code and message, and a success hands the
 * parsed bean on as it came.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.sdk.home.bean.InviteFamilyInfoBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/** The home an invitation code is of: handed to the caller. */
public class InvitationFamilyInfoResultListener implements Business.ResultListener<InviteFamilyInfoBean> {
    public final HomeBaseModel model;
    public final ITuyaDataCallback callback;

    public InvitationFamilyInfoResultListener(HomeBaseModel model, ITuyaDataCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, InviteFamilyInfoBean bizResult, String apiName) {
        // With no callback the answer is dropped; nothing else is told of the failure.
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, InviteFamilyInfoBean bizResult, String apiName) {
        // The bean goes to onSuccess without any check or conversion, so the callback gets exactly
        // what the request parsed.
        if (callback != null) {
            callback.onSuccess(bizResult);
        }
    }
}
