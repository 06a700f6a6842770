/*
 * Adapts a network business listener to a result callback. A success passes the response object,
 * cast to an ArrayList, to onSuccess, and a failure passes the response's error code and message
 * to onError.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class BusinessResultCallback implements Business.ResultListener {
    public final ITuyaResultCallback resultCallback;

    public BusinessResultCallback(BusinessRequest2 request, ITuyaResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object object, String extraData) {
        ArrayList arrayList = (ArrayList) object;
        if (resultCallback != null) {
            resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object object, String extraData) {
        ArrayList arrayList = (ArrayList) object;
        // With a null callback both outcomes are silent, but the cast above still runs first.
        if (resultCallback != null) {
            resultCallback.onSuccess(arrayList);
        }
    }
}
