/*
 * Relays the answer to a query of a home's invitations to a data callback: on failure the
 * response's error code and message go to onError, and on success the parsed list goes to
 * onSuccess.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.sdk.home.bean.InviteListResponseBean;
import java.util.ArrayList;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/** The home's open invitations: handed to the caller. */
public class InvitationListResultListener implements Business.ResultListener<ArrayList<InviteListResponseBean>> {
    public final HomeBaseModel model;
    public final ITuyaDataCallback callback;

    public InvitationListResultListener(HomeBaseModel model, ITuyaDataCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<InviteListResponseBean> bizResult, String apiName) {
        // A null callback is allowed, and the error is then silently discarded.
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<InviteListResponseBean> bizResult, String apiName) {
        // The list is handed over as the network layer built it, with no filtering or copying
        // here.
        if (callback != null) {
            callback.onSuccess(bizResult);
        }
    }
}
