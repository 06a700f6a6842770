/*
 * Handles the token response of an account password check and sends the follow-up request. On
 * success it hashes the password with MD5 as Base64, RSA-encrypts that with the public key and
 * exponent from the returned token, and posts the token, encrypted password and encryption flag to
 * the password-check API. The reply is handed to a CheckAccountResultListener. If the token
 * request fails or encryption throws, the callback gets an error instead.
 */
package com.tuya.smart.common;

import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.RSAUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICheckAccountCallback;

public class PasswordCheckListener implements Business.ResultListener {
    public final ApiClientHolder business;
    public final ICheckAccountCallback callback;
    public final String password;

    public PasswordCheckListener(ApiClientHolder apiClientHolder, ICheckAccountCallback iCheckAccountCallback, String str) {
        this.business = apiClientHolder;
        this.callback = iCheckAccountCallback;
        this.password = str;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        TokenBean tokenBean = (TokenBean) obj;
        ICheckAccountCallback iCheckAccountCallback = this.callback;
        if (iCheckAccountCallback != null) {
            iCheckAccountCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        TokenBean tokenBean = (TokenBean) obj;
        String md5AsBase64 = MD5Util.md5AsBase64(this.password);
        boolean encrypted = false;
        try {
            // The key is passed as the public key and exponent joined by a newline; any exception
            // here or in encrypt leaves encrypted false.
            RSAUtil.generateRSAPublicKey("", tokenBean.getPublicKey() + "\n" + tokenBean.getExponent());
            md5AsBase64 = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", md5AsBase64);
            encrypted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encryption failed, no request is sent and the callback gets the token response's
        // error code with a fixed message.
        if (!encrypted) {
            ICheckAccountCallback iCheckAccountCallback = this.callback;
            if (iCheckAccountCallback != null) {
                iCheckAccountCallback.onError(businessResponse.getErrorCode(), "password encryption failed");
            }
            return;
        }
        // The holder is cast to BusinessModel, so a holder of any other type throws
        // ClassCastException here.
        Business business = ((BusinessModel) this.business).business;
        String token = tokenBean.getToken();
        TuyaApiParams apiParams = new ApiParams("tuya.m.user.password.check", "1.0");
        apiParams.putPostData("token", (Object) token);
        apiParams.putPostData("passwd", (Object) md5AsBase64);
        // Always 1 at this point, because the request is only sent after encryption succeeded.
        apiParams.putPostData("ifencrypt", (Object) Integer.valueOf(encrypted ? 1 : 0));
        apiParams.setSessionRequire(true);
        business.asyncRequest(apiParams, Boolean.class, new CheckAccountResultListener(this));
    }
}
