/*
 * Second step of uid registration. The token response carries a token and RSA key parts. The
 * password is MD5-hashed, encrypted with that key when possible, and posted with the token through
 * the owner's Business. The register result goes to a RegisterResultListener built around this
 * listener. A failed token request goes straight to the callback as an error.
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

public class TokenRegisterListener implements Business.ResultListener<TokenBean> {

    public final String password;

    public final ApiClientHolder apiClientHolder;

    public final String uid;

    public final IRegisterCallback callback;

    public final String countryCode;



    public TokenRegisterListener(ApiClientHolder owner, IRegisterCallback callback, String password, String countryCode, String uid) {
        this.apiClientHolder = owner;
        this.callback = callback;
        this.password = password;
        this.countryCode = countryCode;
        this.uid = uid;

    }

    @Override
    public void onSuccess(BusinessResponse response, TokenBean result, String apiName) {
        int encryptMode;
        // Starts from the hash, so if key setup or encryption throws, the plain hash is sent with
        // ifencrypt 0; success sends the ciphertext with ifencrypt 1.
        String passwordCanBeEncrypted = MD5Util.md5AsBase64(password);
        try {
            // encrypt gets no key argument, so it relies on running right after
            // generateRSAPublicKey. The key text is the public key and exponent joined by a
            // newline.
            RSAUtil.generateRSAPublicKey("", result.getPublicKey() + "\n" + result.getExponent());
            passwordCanBeEncrypted = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", passwordCanBeEncrypted);
            encryptMode = 1;
        } catch (Exception e) {
            e.printStackTrace();
            encryptMode = 0;
        }

        // The owner must be a BusinessModel, or this cast throws.
        Business business = ((BusinessModel) apiClientHolder).business;
        String token = result.getToken();
        RegisterResultListener registerListener = new RegisterResultListener(this);
        // countryCode is passed both to the ApiParams constructor and as a post field.
        TuyaApiParams api = new ApiParams("tuya.m.user.uid.register", "1.0", countryCode);
        api.putPostData("countryCode", countryCode);
        api.putPostData("uid", uid);
        api.putPostData("passwd", passwordCanBeEncrypted);
        api.putPostData("ifencrypt", encryptMode);
        api.putPostData("options", "{\"group\": 1}");
        api.putPostData("token", token);
        // Sent without a user session.
        api.setSessionRequire(false);
        business.asyncRequest(api, User.class, registerListener);
    }

    @Override
    public void onFailure(BusinessResponse response, TokenBean result, String apiName) {
        if (callback != null) {
            this.callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
