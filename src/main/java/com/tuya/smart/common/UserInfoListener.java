/*
 * Relays the outcome of a bind request to the IBooleanCallback held by GuestBindRequest, reading
 * the holder's field at each event so the callback set at that moment is used. Failures forward
 * the response's error code and message. A success whose payload is true starts a session-bound
 * user-info request and hands this listener into the callback chain that receives its result,
 * while a false payload is reported as an error. With no callback set nothing happens, and no
 * follow-up request is sent.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuyasmart.stencil.bean.UserExBean;

public class UserInfoListener implements Business.ResultListener {
    public final GuestBindRequest callbackHolder;

    public UserInfoListener(GuestBindRequest callbackHolder2) {
        this.callbackHolder = callbackHolder2;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse bizResponse, Object object, String s) {
        Boolean result = (Boolean) object;
        IBooleanCallback iBooleanCallback = this.callbackHolder.callback;
        if (iBooleanCallback != null) {
            iBooleanCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse bizResponse, Object object, String s) {
        // The payload is unboxed in the condition below, so a success is expected to carry a
        // non-null Boolean.
        Boolean result = (Boolean) object;
        if (this.callbackHolder.callback != null) {
            if (result) {
                // Fetch the user info after a successful bind
                UserManager userManager = UserManager.getInstance();
                UserInfoCallback userInfoCallback = new UserInfoCallback(this);
                UserService userBusiness = userManager.userBusiness;
                Business business = userBusiness.modelHelper;
                UserInfoListener2 listener = new UserInfoListener2(userBusiness, userInfoCallback);
                // The response is parsed into UserExBean and sent through the user service's
                // Business helper.
                TuyaApiParams params = new ApiParams("tuya.m.user.info.get", "1.0");
                params.setSessionRequire(true);
                business.asyncRequest(params, UserExBean.class, listener);
            } else {
                this.callbackHolder.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }
}
