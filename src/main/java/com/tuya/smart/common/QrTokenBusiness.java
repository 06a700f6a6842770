/*
 * Sends asynchronous account API requests, each built as ApiParams with an API name and version.
 * Post data is added, and the parsed JSONObject or TokenBean goes to the listener. The QR token
 * API names are kept as plain fields.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

public class QrTokenBusiness extends Business {

    public String createTokenApi = "tuya.m.user.qr.token.create";
    public String loginApi = "tuya.m.user.qr.token.login";
    public String userGetApi = "tuya.m.user.qr.token.user.get";
    public String infoApi = "tuya.m.user.qr.token.info";

    public void queryDomain(String bizCode, final ResultListener<JSONObject> listener) {
        TuyaApiParams apiParams = new ApiParams("tuya.m.app.domain.query", "2.0");
        // The domain lookup needs a session, while the token request below sets it false.
        apiParams.setSessionRequire(true);
        // A null or empty bizCode is sent as "ALL".
        if (TextUtils.isEmpty(bizCode)) {
            apiParams.putPostData("bizCode", "ALL");
        } else {
            apiParams.putPostData("bizCode", bizCode);
        }
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getUsernameToken (String countryCode, String userName, boolean isUid, String appCode, final Business.ResultListener<TokenBean> listener) {
        // The country code goes both into the ApiParams constructor and into the post data.
        TuyaApiParams apiParams = new ApiParams("tuya.m.user.username.token.get", "2.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", userName);
        apiParams.putPostData("isUid", isUid);
        // server is added only for a non-empty appCode; otherwise the field is left out of the
        // request.
        if (!TextUtils.isEmpty(appCode)) {
            apiParams.putPostData("server", appCode);
        }

        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, TokenBean.class, listener);
    }
}
