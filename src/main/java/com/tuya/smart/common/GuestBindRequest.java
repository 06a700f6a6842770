/*
 * Handles an asynchronous response whose result is a TokenBean and uses it to send a guest bind
 * request for a username. On success the stored password is hashed with MD5 to Base64, then
 * encrypted with RSA using the bean's public key and exponent where possible. The bind call then
 * goes out through the holder's Business, with a UserInfoListener built around this object. On
 * failure the error code and message go straight to the callback.
 */
package com.tuya.smart.common;

import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.RSAUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;

public class GuestBindRequest implements Business.ResultListener {

    /**
     * May be null; onFailure checks it before reporting.
     */
    public final IBooleanCallback callback;
    public final String password;
    public final String countryCode;
    public final String username;
    public final String verificationCode;
    /**
     * Must be a BusinessModel at runtime, because onSuccess casts it to reach its business field.
     */
    public final ApiClientHolder businessHolder;

    public GuestBindRequest(ApiClientHolder holder, IBooleanCallback callback, String password, String countryCode, String username, String verificationCode) {
        this.businessHolder = holder;
        this.callback = callback;
        this.password = password;
        this.countryCode = countryCode;
        this.username = username;
        this.verificationCode = verificationCode;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object result, String apiName) {
        TokenBean bean = (TokenBean) result;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object result, String apiName) {
        TokenBean bean = (TokenBean) result;
        // Starts with flag 0 and the plain MD5-Base64 password. Both switch to the RSA form and
        // flag 1 only if key generation and encryption finish without throwing. Any exception
        // leaves the MD5 value in place, and the request is still sent.
        int ifencrypt = 0;
        String encodePassword = MD5Util.md5AsBase64(this.password);
        try {
            RSAUtil.generateRSAPublicKey("", bean.getPublicKey() + "\n" + bean.getExponent());
            encodePassword = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", encodePassword);
            ifencrypt = 1;
        }  catch (Exception e) {
            e.printStackTrace();
        }

        Business business = ((BusinessModel) this.businessHolder).business;

        String country = this.countryCode;
        String user = this.username;
        String code = this.verificationCode;
        String encodePwd = encodePassword;
        int encrypted = ifencrypt;
        String token = bean.getToken();
        UserInfoListener resultListener = new UserInfoListener(this);

        if (business == null) {
            throw null;
        }

        // The token sent below comes from the same TokenBean that supplied the RSA public key and
        // exponent.
        TuyaApiParams params = new ApiParams("tuya.m.user.guest.bind.username", "1.0", country);
        params.putPostData("countryCode", country);
        params.putPostData("username", user);
        params.putPostData("code", code);
        params.putPostData("passwd", encodePwd);
        params.putPostData("token", token);
        params.putPostData("ifencrypt", encrypted);

        // The response is parsed as Boolean and delivered to the UserInfoListener, which was given
        // this request object.
        business.asyncRequest(params, Boolean.class, resultListener);
    }
}
