/*
 * Forwards an invite-message request's result to an ITuyaDataCallback. Success passes the
 * InviteMessageBean and failure passes the response's error code and message; nothing happens when
 * callback is null.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public class InviteMessageListener implements Business.ResultListener {
    public final ITuyaDataCallback callback;


    /**
     * The home model argument is not kept.
     */
    public InviteMessageListener(HomeBaseModel homeBaseModel, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object result, String apiName) {
        InviteMessageBean bean = (InviteMessageBean) result;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object result, String apiName) {
        // A cast of null succeeds, so a null result reaches onSuccess as null.
        InviteMessageBean bean = (InviteMessageBean) result;
        if (callback != null) {
            callback.onSuccess(bean);
        }
    }
}
