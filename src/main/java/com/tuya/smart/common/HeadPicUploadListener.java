/*
 * Handles the result of a head-picture upload. On success, the returned object is the new picture
 * URL; it is stored on the current user, the user is saved, and both callbacks report success. On
 * failure, the response's error code and message go to both callbacks.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.bean.User;

public class HeadPicUploadListener implements Business.ResultListener{

    public final BusinessModel resultCallback;
    public final IBooleanCallback booleanCallback;


    public HeadPicUploadListener(BusinessModel businessModel, IBooleanCallback booleanCallback) {
        resultCallback = businessModel;
        this.booleanCallback = booleanCallback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        String url = (String) o;
        // The business model is notified before the boolean callback, with the same error code and
        // message.
        resultCallback.resultError(10000, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        booleanCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        String url = (String) o;
        // The user is dereferenced without a check, so a user must already be loaded here.
        User user = UserManager.getInstance().getUser();
        user.setHeadPic(url);
        UserManager.getInstance().saveUser(user);
        resultCallback.resultSuccess(20001, s);
        booleanCallback.onSuccess();
    }
}
