/*
 * Gets one WeatherBean on success, or an error code and message.
 */
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.WeatherBean;

public interface IIGetHomeWetherSketchCallBack {
    void onSuccess(WeatherBean weatherBean);

    void onFailure(String errorCode, String errorMsg);
}
