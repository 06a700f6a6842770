/*
 * Relays an IResultCallback outcome to the callback in the parent UserInfoListener's
 * callbackHolder, passing error code and message unchanged. The callback is looked up at each
 * call.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class UserInfoCallback implements IResultCallback  {
    public final UserInfoListener parent;

    public UserInfoCallback(UserInfoListener userInfoListener) {
        this.parent = userInfoListener;
    }


    @Override
    public void onError(String errorCode, String errorMessage) {
        parent.callbackHolder.callback.onError(errorCode, errorMessage);
    }

    @Override
    public void onSuccess() {
        parent.callbackHolder.callback.onSuccess();

    }
}
