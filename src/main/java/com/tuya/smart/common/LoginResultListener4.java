/*
 * Adapts a network result carrying a User to an ILoginCallback. Success passes the user on;
 * failure passes the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class LoginResultListener4 implements Business.ResultListener {
    public final ILoginCallback callback;

    /**
     * The DomainListManager argument is not stored. A null callback makes both results do nothing.
     */
    public LoginResultListener4(DomainListManager domainListManager, ILoginCallback iLoginCallback) {
        this.callback = iLoginCallback;
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        User user = (User) obj;
        ILoginCallback iLoginCallback = this.callback;
        if (iLoginCallback != null) {
            iLoginCallback.onSuccess(user);
        }
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        User user = (User) obj;
        ILoginCallback iLoginCallback = this.callback;
        if (iLoginCallback != null) {
            iLoginCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }
}
