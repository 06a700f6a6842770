/*
 * Handles the token response that comes before an email-and-password login, and then sends the
 * login itself. On success it hashes the password to MD5 Base64 and tries to RSA-encrypt the hash
 * with the key and exponent from the token. It then posts the login through the host's Business,
 * with LoginResultListener8 receiving the result. On failure the caller's login callback gets the
 * error code and message, and no login request is sent.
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

public class EmailPasswordLoginListener implements Business.ResultListener {
    /**
     * onSuccess casts this to BusinessModel to reach its Business, so the holder passed in must be
     * a BusinessModel or a ClassCastException is thrown.
     */
    public final ApiClientHolder host;
    public final ILoginCallback callback;
    public final String password;
    public final String countryCode;
    public final String email;

    /**
     * The strings arrive as password, country code, email. Swapping them would send the wrong
     * fields without any error.
     */
    public EmailPasswordLoginListener(ApiClientHolder apiClientHolder, ILoginCallback iLoginCallback, String str, String str2, String str3) {
        this.host = apiClientHolder;
        this.callback = iLoginCallback;
        this.password = str;
        this.countryCode = str2;
        this.email = str3;
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        TokenBean tokenBean = (TokenBean) obj;
        // The hash is computed first so it is still sent if the encryption below fails.
        String strMd5AsBase64 = MD5Util.md5AsBase64(this.password);
        int i = 0;
        // Any exception from key creation or encryption is caught and printed. The plain MD5
        // Base64 hash then stays in place and i stays 0, so the login still goes out with
        // ifencrypt 0.
        try {
            RSAUtil.generateRSAPublicKey("", tokenBean.getPublicKey() + "\n" + tokenBean.getExponent());
            strMd5AsBase64 = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", strMd5AsBase64);
            i = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Business business = ((BusinessModel) this.host).business;
        String token = tokenBean.getToken();
        LoginResultListener8 listener = new LoginResultListener8(this);
        TuyaApiParams params = new ApiParams("tuya.m.user.email.password.login", "3.0", this.countryCode);
        params.setSessionRequire(false);
        params.putPostData("countryCode", this.countryCode);
        params.putPostData("email", this.email);
        params.putPostData("passwd", strMd5AsBase64);
        params.putPostData("options", "{\"group\": 1}");
        params.putPostData("token", token);
        // 1 when the password was RSA-encrypted with the server key, 0 otherwise
        params.putPostData("ifencrypt", i);
        business.asyncRequest(params, User.class, listener);
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        TokenBean tokenBean = (TokenBean) obj;
        ILoginCallback iLoginCallback = this.callback;
        if (iLoginCallback != null) {
            iLoginCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }
}
