/*
 * Second step of a uid login: once the token request succeeds, it hashes the password, tries to
 * RSA-encrypt the hash with the returned public key, and sends the uid password login/register
 * request. That request's response goes to a UidLoginResultListener built from this object. A
 * failed token request goes straight to the caller's callback.
 */
package com.tuya.smart.common;

import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.RSAUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.interior.bean.UserRespBean;

public class UidLoginResultListener2 implements Business.ResultListener {
    public final IUidLoginCallback callback;
    public final ApiClientHolder homePresenter;
    public final boolean createGroup;
    public final String countryCode;
    public final String password;
    public final String uid;

    public UidLoginResultListener2(ApiClientHolder apiClientHolder, IUidLoginCallback callback, String password, String countryCode, String uid, boolean createGroup) {
        this.homePresenter = apiClientHolder;
        this.callback = callback;
        this.password = password;
        this.countryCode = countryCode;
        this.uid = uid;
        this.createGroup = createGroup;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse bizResponse, Object resultObj, String requestId) {
        TokenBean bean = (TokenBean) resultObj;
        // This becomes the ifencrypt flag, 1 when the password hash was RSA-encrypted and 0 when
        // the plain hash is sent.
        int i = 1;
        String passWdMD5 = MD5Util.md5AsBase64(this.password);
        try {
            // Builds the key from the token response's key and exponent joined by a newline, then
            // encrypts the hash; any exception keeps the unencrypted hash and sets the flag to 0.
            RSAUtil.generateRSAPublicKey("", bean.getPublicKey() + "\n" + bean.getExponent());
            passWdMD5 = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", passWdMD5);
        } catch (Exception e) {
            i = 0;
            e.printStackTrace();
        }
        // The holder is assumed to be a BusinessModel and supplies the client the request goes
        // through.
        Business business = ((BusinessModel) this.homePresenter).business;
        String country = this.countryCode;
        String userId = this.uid;
        String token = bean.getToken();
        boolean shouldCreateGroup = this.createGroup;
        // The follow-up listener gets this object, so it can reach the callback and the stored
        // login fields.
        UidLoginResultListener resultListener = new UidLoginResultListener(this);
        if (business == null) {
            throw null;
        }
        // The country code goes both into the request setup and into the post data.
        TuyaApiParams apiParams = new ApiParams("tuya.m.user.uid.password.login.reg", "1.0", country);
        apiParams.putPostData("countryCode", country);
        apiParams.putPostData("uid", userId);
        apiParams.putPostData("passwd", passWdMD5);
        apiParams.putPostData("token", token);
        apiParams.putPostData("ifencrypt", i);
        apiParams.putPostData("createGroup", shouldCreateGroup);
        apiParams.putPostData("options", "{\"group\": 1}");
        // No session is required, because this request is the one that logs the user in.
        apiParams.setSessionRequire(false);
        business.asyncRequest(apiParams, UserRespBean.class, resultListener);
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse bizResponse, Object resultObj, String requestId) {
        TokenBean bean = (TokenBean) resultObj;
        // With a null callback the failed token request goes unreported.
        if (this.callback != null) {
            this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }
}
