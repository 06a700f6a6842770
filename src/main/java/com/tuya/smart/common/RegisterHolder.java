/*
 * Handles the reply to the token request made during e-mail registration. On failure it passes the
 * server's error code and message to the callback, if one was given. On success it hashes the
 * password as Base64 MD5 and tries to RSA-encrypt that hash with the token's public key and
 * exponent. It then sends the e-mail register request through the registrar's Business, passing a
 * RegisterResultListener2 that holds this object.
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

public class RegisterHolder implements Business.ResultListener {

    public final IRegisterCallback callback;

    public final String password;

    public final String countryCode;

    public final String email;

    public final ApiClientHolder registrar;

    public RegisterHolder(ApiClientHolder registrar, IRegisterCallback callback, String password, String countryCode, String email) {
        this.registrar = registrar;
        this.callback = callback;
        this.password = password;
        this.countryCode = countryCode;
        this.email = email;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        TokenBean tokenBean = (TokenBean) o;
        // With no callback, the failure is dropped without notice.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        TokenBean tokenBean = (TokenBean) o;
        String md5Passwd = MD5Util.md5AsBase64(password);
        // Stays 1 only if every step in the try succeeds; any exception sets it to 0 and leaves
        // md5Passwd as the plain Base64 MD5 hash.
        int ifEncrypt = 1;
        try {
            String key = "";
            RSAUtil.generateRSAPublicKey(key, tokenBean.getPublicKey() + "\n" + tokenBean.getExponent());
            // md5Passwd is replaced only when encryption returns normally, so the value sent
            // always matches the ifencrypt flag.
            md5Passwd = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", md5Passwd);
        } catch (Exception e) {
            ifEncrypt = 0;
            e.printStackTrace();
        }

        // Register by e-mail, sending the password hash (RSA-encrypted when possible)
        Business business = ((BusinessModel) registrar).business;
        TuyaApiParams params = new ApiParams("tuya.m.user.email.register", "1.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("email", email);
        params.putPostData("passwd", md5Passwd);
        params.putPostData("token", tokenBean.getToken());
        params.putPostData("ifencrypt", ifEncrypt);
        params.putPostData("options", "{\"group\": 1}");
        // The request is sent without a session.
        params.setSessionRequire(false);
        // The response is parsed as User and handed to a listener that keeps a reference to this
        // holder.
        business.asyncRequest(params, User.class, new RegisterResultListener2(this));
    }

}
