/*
 * Adapts a Business result to an ITuyaResultCallback. On failure it forwards the response's error
 * code and message. On success it forwards the result object cast to PlaceFacadeBean. A null
 * callback drops both outcomes. The manager argument is not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class PlaceResultListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    public PlaceResultListener(BusinessRequest2 managerBusiness, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        PlaceFacadeBean result = (PlaceFacadeBean) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        // The cast requires the success payload to be a PlaceFacadeBean; any other type throws
        // ClassCastException here.
        PlaceFacadeBean result = (PlaceFacadeBean) o;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
