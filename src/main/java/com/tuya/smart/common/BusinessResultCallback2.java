/*
 * Adapts a network business result to an ITuyaDataCallback: on success it forwards the result as
 * an InviteMessageBean, and on failure it forwards the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public class BusinessResultCallback2 implements Business.ResultListener {
    public final ITuyaDataCallback callback;

    public BusinessResultCallback2(ApiClientHolder host, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object bizResult, String requestId) {
        InviteMessageBean invite = (InviteMessageBean) bizResult;
        // If the callback is null, the outcome is dropped without any notice.
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }

    }

    @Override
    public void onSuccess(BusinessResponse response, Object bizResult, String requestId) {
        // Because of this cast, a result of any other type throws ClassCastException before the
        // callback is reached.
        InviteMessageBean invite = (InviteMessageBean) bizResult;
        if (callback != null) {
            callback.onSuccess(invite);
        }
    }
}
