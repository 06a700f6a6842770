/*
 * Second step of email registration. It takes the TokenBean returned by an earlier request,
 * prepares the passwd field, and sends the tuya.m.user.email.register request with the stored
 * country code, email and auth code. RegisterResultListener3 gets this listener and handles that
 * request's outcome.
 */
package com.tuya.smart.common;

import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.RSAUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;

public class EmailRegisterListener implements Business.ResultListener {

    public final ApiClientHolder owner;
    public final IRegisterCallback callback;
    public final String account;
    public final String countryCode;
    public final String email;
    public final String authCode;

    /**
     * The values are kept so that onSuccess can build the register request later; owner must be a
     * BusinessModel, because onSuccess casts it.
     */
    public EmailRegisterListener(ApiClientHolder host, IRegisterCallback callback2, String account2, String countryCode2, String email2, String _authCode) {
        owner = host;
        callback = callback2;
        account = account2;
        countryCode = countryCode2;
        email = email2;
        authCode = _authCode;
    }

    @Override
    public void onFailure(BusinessResponse busiResp, Object aData, String s) {
        // The unused cast still runs, so aData must be null or a TokenBean; a null callback drops
        // the error.
        TokenBean tokenBean = (TokenBean) aData;
        if (callback != null) {
            callback.onError(busiResp.getErrorCode(), busiResp.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse busiResp, Object aData, String s) {
        TokenBean tokenBean = (TokenBean) aData;
        // passwd starts as md5AsBase64 of account. If building the RSA key from the token's public
        // key and exponent fails, or encryption fails, this value is sent with ifencrypt 0.
        // Otherwise the RSA/ECB/PKCS1Padding ciphertext is sent with ifencrypt 1.
        String pwd = MD5Util.md5AsBase64(account);
        int ifEncrypt = 0;
        try {
            RSAUtil.generateRSAPublicKey("", tokenBean.getPublicKey() + "\n" + tokenBean.getExponent());
            pwd = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", pwd);
            ifEncrypt = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Business business = ((BusinessModel) owner).business;
        TuyaApiParams params = new ApiParams("tuya.m.user.email.register", "2.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("email", email);
        params.putPostData("passwd", pwd);
        params.putPostData("token", tokenBean.getToken());
        params.putPostData("ifencrypt", ifEncrypt);
        params.putPostData("authCode", authCode);
        params.putPostData("options", "{\"group\": 1}");
        // The register request is sent without requiring a session.
        params.setSessionRequire(false);
        business.asyncRequest(params, User.class, new RegisterResultListener3(this));
    }
}
