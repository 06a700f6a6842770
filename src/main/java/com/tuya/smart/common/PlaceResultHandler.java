/*
 * Adapts a network Business result to an optional ITuyaResultCallback. On success it passes the
 * response object as a PlaceFacadeBean; on failure it passes the error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class PlaceResultHandler implements Business.ResultListener {

    public final ITuyaResultCallback callback;

    /**
     * Only the callback is kept; the request argument is ignored.
     */
    public PlaceResultHandler(BusinessRequest2 request, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object responseObject, String apiName) {
        PlaceFacadeBean facadeBean = (PlaceFacadeBean) responseObject;
        ITuyaResultCallback callback = this.callback;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object responseObject, String apiName) {
        PlaceFacadeBean facadeBean = (PlaceFacadeBean) responseObject;
        ITuyaResultCallback callback = this.callback;
        if (callback != null) {
            // A null response body on success reaches the callback as null.
            callback.onSuccess(facadeBean);
        }
    }
}
