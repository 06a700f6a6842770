/*
 * Second step of username registration. After a token request succeeds, the returned TokenBean
 * supplies a public key, an exponent and a token. The password is MD5-digested and RSA-encrypted
 * with that key. A register request then goes out through the owner's Business instance, with a
 * UserRegisterCallback built from this listener. The constructor fields carry the user's input
 * from the first request to this step. If the token request fails, the error goes straight to the
 * IRegisterCallback.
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

public class UserRegisterListener2 implements Business.ResultListener<TokenBean> {
    public final String authCode;
    public final IRegisterCallback callback;
    public final String countryCode;
    public final String extraInfo;
    public final ApiClientHolder owner;
    public final String password;
    public final String username;

    public UserRegisterListener2(ApiClientHolder owner, IRegisterCallback callback, String password, String authCode,
                                 String countryCode, String username, String extraInfo) {
        this.owner = owner;
        this.callback = callback;
        this.password = password;
        this.authCode = authCode;
        this.countryCode = countryCode;
        this.username = username;
        this.extraInfo = extraInfo;
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, TokenBean tokenBean, String s) {
        // encrypt becomes the ifencrypt flag. It is 1 when the digest was RSA-encrypted, and 0
        // when encryption threw and the plain Base64 MD5 digest is sent instead.
        int encrypt;
        String md5AsBase64 = MD5Util.md5AsBase64(this.password);
        try {
            // The key text is the token's public key and exponent joined by a newline.
            RSAUtil.generateRSAPublicKey("", tokenBean.getPublicKey() + "\n" + tokenBean.getExponent());
            md5AsBase64 = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", md5AsBase64);
            encrypt = 1;
        } catch (Exception e) {
            e.printStackTrace();
            encrypt = 0;
        }
        // The owner is cast to BusinessModel to reuse its Business instance; the cast throws
        // ClassCastException if the holder is some other type.
        Business business = ((BusinessModel) this.owner).business;
        TuyaApiParams params = new ApiParams("tuya.m.user.username.register", "3.0", this.countryCode);
        params.putPostData("authCode", this.authCode);
        params.putPostData("countryCode", this.countryCode);
        params.putPostData("username", this.username);
        params.putPostData("passwd", md5AsBase64);
        params.putPostData("token", tokenBean.getToken());
        // The server learns from this flag whether passwd holds the encrypted or the plain digest.
        params.putPostData("ifencrypt", encrypt);
        params.putPostData("options", "{\"group\": 1}");
        // The register call is sent without requiring a session.
        params.setSessionRequire(false);
        business.asyncRequest(params, User.class, new UserRegisterCallback(this));
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, TokenBean tokenBean, String s) {
        IRegisterCallback iRegisterCallback = this.callback;
        if (iRegisterCallback != null) {
            iRegisterCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }
}
