/*
 * Forwards the result of a home weather-sketch request. A success hands the WeatherBean payload to
 * the callback, and a failure passes the error code and message. The callback is called without a
 * null check, and the GroupManager argument is not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.WeatherBean;
import com.tuya.smart.home.sdk.callback.IIGetHomeWetherSketchCallBack;

public class WeatherResultListener2 implements Business.ResultListener {
    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        WeatherBean bean = (WeatherBean) o;
        callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        WeatherBean bean = (WeatherBean) o;
        callback.onSuccess(bean);
    }

    public final IIGetHomeWetherSketchCallBack callback;

    public WeatherResultListener2(GroupManager mgr, IIGetHomeWetherSketchCallBack cb) {
        callback = cb;
    }

}
