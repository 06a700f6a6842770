package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.WeatherBean;

import java.util.ArrayList;

/**
 * The end of a home weather request: the weather items, or the error.
 */
public interface IGetHomeWetherCallBack {
    void onSuccess(ArrayList<WeatherBean> result);

    void onFailure(String errorCode, String errorMsg);
}
