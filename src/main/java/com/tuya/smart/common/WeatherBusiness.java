/*
 * Requests aggregated city weather for a longitude and latitude through an API call that requires
 * a session, and delivers a parsed WeatherBean to the listener asynchronously.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.bean.WeatherBean;

public class WeatherBusiness extends Business {
    public void queryWeather(double lon, double lat, ResultListener<WeatherBean> listener) {
        TuyaApiParams apiParams = new ApiParams("tuya.p.weather.city.aggregate", "2.0");
        apiParams.setSessionRequire(true);
        // Concatenating with "" uses Java's standard double-to-string form, so 120.5 is posted as
        // "120.5".
        apiParams.putPostData("lon", lon + "");
        apiParams.putPostData("lat", lat + "");
        asyncRequest(apiParams, WeatherBean.class, listener);
    }
}
