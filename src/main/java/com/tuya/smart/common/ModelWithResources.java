/*
 * Weather model that owns one WeatherBusiness instance and releases it when the model is
 * destroyed.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;

public class ModelWithResources extends BaseModel implements IWeatherModel {
    public WeatherBusiness resources = new WeatherBusiness();

    public ModelWithResources(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * After this call the WeatherBusiness is torn down, so the model should not send further
     * weather requests.
     */
    @Override
    public void onDestroy() {
        resources.onDestroy();
    }
}
