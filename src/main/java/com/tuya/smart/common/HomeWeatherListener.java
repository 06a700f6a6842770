/*
 * Adapts a network result listener to the home weather callback. It forwards the response's error
 * code and message on failure, and the result object as a list on success.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.IGetHomeWetherCallBack;

import java.util.ArrayList;

public class HomeWeatherListener implements Business.ResultListener {

    public final IGetHomeWetherCallBack callBack;

    public HomeWeatherListener(GroupManager groupManager, IGetHomeWetherCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        ArrayList weatherBeans = (ArrayList) o;
        callBack.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        ArrayList weatherBeans = (ArrayList) o;
        // The result is cast to a raw ArrayList, so a non-list result throws ClassCastException
        // before the callback runs.
        callBack.onSuccess(weatherBeans);
    }
}
