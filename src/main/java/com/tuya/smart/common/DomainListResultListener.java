/*
 * Receives the outcome of a domain-list network request and routes it. On failure, it passes the
 * response's error code and message straight to the callback. On success, it turns the result into
 * a JSON string and stores it in preferences when it is non-empty. It then hands that string to
 * the manager, along with the request key and tag captured at construction and the callback.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IQurryDomainCallback;

public class DomainListResultListener implements Business.ResultListener {

    public final DomainListManager domainListManager;
    public final IQurryDomainCallback callback;
    public final String requestKey;
    public final String requestTag;

    public DomainListResultListener(DomainListManager domainListManager, IQurryDomainCallback callback, String requestKey, String requestTag) {
        this.domainListManager = domainListManager;
        this.callback = callback;
        this.requestKey = requestKey;
        this.requestTag = requestTag;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object result, String apiName) {
        JSONObject resultJO = ((JSONObject) (result));
        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object result, String apiName) {
        JSONObject resultJO = ((JSONObject) (result));
        // A null result would throw a NullPointerException here, before anything is cached or
        // forwarded.
        String json = resultJO.toJSONString();
        // Cache the received domain list before handing it on
        if (!TextUtils.isEmpty(json)) {
            PreferencesUtil.set("bizcode_domain_list", json);
        }
        // This runs even when the JSON is empty, so the manager still gets the response and only
        // caching is skipped.
        domainListManager.handleDomainList(requestKey, requestTag, json, callback);
    }
}
