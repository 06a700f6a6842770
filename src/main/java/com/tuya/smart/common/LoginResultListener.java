/*
 * Handles the reply to a token request and chains the actual login from it. On success the
 * password is MD5-hashed to base64, then RSA-encrypted with a key built from the token bean's
 * public key and exponent. A uid/password login request is then sent through the manager's
 * Business, with a UserLoginListener built from this listener receiving the reply. A failed token
 * request or any exception during encryption is reported to the callback as an error, and no login
 * request is sent. The final fields hold the inputs the second request needs.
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

public class LoginResultListener implements Business.ResultListener {

    public final ILoginCallback callback;
    public final String password;
    public final String countryCode;
    public final String uid;
    public final boolean createGroup;
    /**
     * Must be a BusinessModel at runtime: onSuccess casts it to reach its Business, and any other
     * ApiClientHolder throws ClassCastException there.
     */
    public final ApiClientHolder manager;

    public LoginResultListener(ApiClientHolder manager,
                               ILoginCallback callback,
                               String password,
                               String countryCode,
                               String uid,
                               boolean createGroup
    ) {
        this.manager = manager;
        this.callback = callback;
        this.password = password;
        this.countryCode = countryCode;
        this.uid = uid;
        this.createGroup = createGroup;
    }

    @Override
    public void onFailure(BusinessResponse resp, Object _tokenBean, String s) {
        TokenBean tokenBean = (TokenBean) _tokenBean;
        if (callback != null) {
            callback.onError(resp.getErrorCode(), resp.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object _tokenBean, String s) {
        TokenBean tokenBean = (TokenBean) _tokenBean;
        // The hash, not the raw password, is what gets RSA-encrypted, so the server receives the
        // ciphertext of the base64 MD5 digest.
        String encryptPwd = MD5Util.md5AsBase64(password);
        int ifEncrpt = 0;
        try {
            // The key text is the token's public key and exponent joined by a newline, in that
            // order.
            RSAUtil.generateRSAPublicKey("",tokenBean.getPublicKey()+"\n"+tokenBean.getExponent());
            encryptPwd = RSAUtil.encrypt("RSA/ECB/PKCS1Padding",encryptPwd);
            ifEncrpt = 1;
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.getClass().getSimpleName(), e.getMessage());
            }
            return;
        }
        // Build request for login with password.
        Business business = ((BusinessModel) manager).business;
        String token = tokenBean.getToken();
        // The new listener receives this object, giving it access to the callback and the other
        // stored login inputs.
        UserLoginListener userListener = new UserLoginListener(this);
        TuyaApiParams params = new ApiParams("tuya.m.user.uid.password.login.reg", "1.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("uid", uid);
        params.putPostData("passwd", encryptPwd);
        params.putPostData("token", token);
        params.putPostData("ifencrypt", ifEncrpt);
        params.putPostData("createGroup", createGroup);
        // The options value is a fixed JSON string sent as text, separate from the createGroup
        // flag above.
        params.putPostData("options", "{\"group\": 1}");
        params.setSessionRequire(false);
        business.asyncRequest(params, User.class, userListener);
    }

}
