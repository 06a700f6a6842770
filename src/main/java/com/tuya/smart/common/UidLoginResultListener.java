/*
 * Routes the result of a Business request to the IUidLoginCallback held by loginHolder. On success
 * it first hands the user response to LoginModel.onLoginSuccess, then reports the user with its
 * gid. On failure it forwards the error code and message. A null callback skips only the report;
 * the LoginModel step still runs.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.interior.bean.UserRespBean;

public class UidLoginResultListener implements Business.ResultListener {
    public final UidLoginResultListener2 loginHolder;
    public UidLoginResultListener(UidLoginResultListener2 loginHolder){
        this.loginHolder= loginHolder;
    }

    @Override
    public void onFailure(BusinessResponse error, Object o, String s) {
        UserRespBean user = (UserRespBean) o;
        IUidLoginCallback callback= loginHolder.callback;
        if(callback!=null){
            callback.onError(error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String tag) {
        UserRespBean user = (UserRespBean) result;
        LoginModel.onLoginSuccess((UserRespBean) result);
        IUidLoginCallback callback= loginHolder.callback;
        if(callback!=null) {
            callback.onSuccess(user, user.getGid());
        }
    }
}
