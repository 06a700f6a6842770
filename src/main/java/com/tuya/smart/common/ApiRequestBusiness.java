/*
 * Builds server API requests and passes them to the inherited asyncRequest with a result type and
 * listener. resetDevice is a fixed session-bound call, while sendApiRequest copies caller-supplied
 * fields into a request for any API name.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

import java.util.HashMap;
import java.util.Map;

/**
 * ApiRequestBusiness - 通用 API 调用 helper
 *
 * resetDevice(devId, resetFactory, ResultListener)、sendApiRequest(...) 泛型方法
 */
public class ApiRequestBusiness extends Business {

    public void resetDevice(String devId, boolean resetFactory, ResultListener<Boolean> resultListener) {
        TuyaApiParams tuyaApiParams = new ApiParams("tuya.m.device.reset", "3.0");
        tuyaApiParams.putPostData("devId", devId);
        tuyaApiParams.putPostData("resetFactory", resetFactory);
        tuyaApiParams.setSessionRequire(true);
        asyncRequest(tuyaApiParams, Boolean.class, resultListener);
    }

    public <T> void sendApiRequest(String apiName, String version, Map<String, Object> postData,
                                    Class<T> clazz, boolean sessionRequire, ResultListener<T> resultListener) {
        // TextUtils.isEmpty is true for both null and "", so either yields version "1.0"; a null
        // postData becomes an empty map, so the copy loop simply runs zero times.
        if (TextUtils.isEmpty(version)) {
            version = "1.0";
        }
        if (postData == null) {
            postData = new HashMap<>();
        }
        TuyaApiParams tuyaApiParams = new ApiParams(apiName, version);
        // Only this generic path marks the request with setSpRequest(true); resetDevice does not.
        tuyaApiParams.setSpRequest(true);
        for (Map.Entry entry : postData.entrySet()) {
            tuyaApiParams.putPostData((String) entry.getKey(), entry.getValue());
        }
        tuyaApiParams.setSessionRequire(sessionRequire);
        asyncRequest(tuyaApiParams, clazz, resultListener);
    }
}
