/*
 * Forwards the result of a home weather request to an IIGetHomeWetherSketchCallBack. A success
 * passes the WeatherBean on, and a failure passes the response's error code and message to
 * onFailure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.WeatherBean;
import com.tuya.smart.home.sdk.callback.IIGetHomeWetherSketchCallBack;

public class WeatherResultListener implements Business.ResultListener {
    public final IIGetHomeWetherSketchCallBack callback;

    public WeatherResultListener(GroupManager groupManager, IIGetHomeWetherSketchCallBack iIGetHomeWetherSketchCallBack) {
        this.callback = iIGetHomeWetherSketchCallBack;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse businessResponse, Object result, String apiName) {
        WeatherBean weatherBean = (WeatherBean) result;
        // The callback is invoked without a null check, so a non-null callback must be supplied or
        // this throws NullPointerException.
        this.callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse businessResponse, Object result, String apiName) {
        // The result must be a WeatherBean or null; any other type throws ClassCastException here,
        // before the callback runs.
        WeatherBean weatherBean = (WeatherBean) result;
        this.callback.onSuccess(weatherBean);
    }
}
