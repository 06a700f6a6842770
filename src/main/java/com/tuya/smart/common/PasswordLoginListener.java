/*
 * Second stage of mobile password login: it receives the token response from an earlier request,
 * prepares the password with it and sends the actual login request. On success the password is
 * hashed, then RSA-encrypted with the public key and exponent carried in the token, and the
 * ifencrypt field tells the server which form it received. The login result goes to
 * LoginResultListener10, built from this object. A failed token request goes straight to the login
 * callback's onError.
 */
package com.tuya.smart.common;

import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.RSAUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class PasswordLoginListener implements Business.ResultListener {
    public final BusinessModel client;
    public final ILoginCallback loginCallback;
    public final String password;
    public final String countryCode;
    public final String mobile;

    public PasswordLoginListener(BusinessModel apiClient, ILoginCallback callback, String password, String countryCode, String mobile) {
        this.client = apiClient;
        this.loginCallback = callback;
        this.password = password;
        this.countryCode = countryCode;
        this.mobile = mobile;
    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String apiName) {
        TokenBean bean = (TokenBean) result;
        ILoginCallback callBack = this.loginCallback;
        if (callBack != null) {
            callBack.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String apiName) {
        TokenBean bean = (TokenBean) result;
        int ifencryp = 0;
        String nowPwd = MD5Util.md5AsBase64(this.password);
        // encrypt the hashed password with the server's RSA key; fall back to the plain hash on failure
        try {
            // The key material is the public key and exponent joined by a newline; a failure here
            // or in encrypt leaves nowPwd as the hash and ifencryp as 0.
            RSAUtil.generateRSAPublicKey("", bean.getPublicKey() + "\n" + bean.getExponent());
            nowPwd = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", nowPwd);
            ifencryp = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Business business = this.client.business;
        TuyaApiParams params = new ApiParams("tuya.m.user.mobile.passwd.login", "3.0", this.countryCode);
        params.setSessionRequire(false);
        params.putPostData("countryCode", this.countryCode);
        params.putPostData("mobile", this.mobile);
        params.putPostData("passwd", nowPwd);
        params.putPostData("options", "{\"group\": 1}");
        // The token from the first response ties this login to that exchange.
        params.putPostData("token", bean.getToken());
        // 1 when nowPwd holds the RSA ciphertext, 0 when it holds the plain hash.
        params.putPostData("ifencrypt", ifencryp);
        business.asyncRequest(params, User.class, new LoginResultListener10(this));
    }
}
