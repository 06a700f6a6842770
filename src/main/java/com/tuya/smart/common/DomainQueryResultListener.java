/*
 * Handles the result of a domain list request. On success the response JSON is turned into a
 * string, cached under the preference key bizcode_domain_list when it is non-empty, and passed to
 * the callback. On failure the error code and message are forwarded.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IQurryDomainCallback;

public class DomainQueryResultListener implements Business.ResultListener {


    public final IQurryDomainCallback callback;

    /**
     * The DomainListManager argument is not stored.
     */
    public DomainQueryResultListener(DomainListManager domainListManager, IQurryDomainCallback callback) {
        this.callback = callback;

    }

    @Override
    public void onFailure(BusinessResponse error, Object errorResult, String url) {
        JSONObject result = (JSONObject) errorResult;
        callback.onError(error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse response, Object dataResult, String url) {
        JSONObject result = (JSONObject) dataResult;
        // dataResult must be a JSONObject; a null result throws here before the callback is
        // reached.
        String json = result.toJSONString();
        if (!TextUtils.isEmpty(json)) {
            PreferencesUtil.set("bizcode_domain_list", json);
        }
        // The callback gets the string even when it is empty, in which case nothing was cached.
        callback.onSuccess(json);


    }
}
