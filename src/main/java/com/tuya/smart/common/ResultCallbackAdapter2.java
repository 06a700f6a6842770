/*
 * Adapts a Business network result carrying a list of DeviceBean to an ITuyaDataCallback. Success
 * passes the list through unchanged, and failure passes the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

public class ResultCallbackAdapter2 implements Business.ResultListener<ArrayList<DeviceBean>> {

    public final ITuyaDataCallback callback;

    /**
     * The DeviceListRequester argument is not kept. Only the callback is used.
     */
    public ResultCallbackAdapter2(DeviceListRequester deviceListRequester, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceBean> result, String apiName) {
        // With a null callback, both outcomes are silently dropped.
        if (null != callback) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceBean> result, String apiName) {
        if (null != callback) {
            callback.onSuccess(result);
        }
    }

}
