/*
 * Generic callback interface that delivers a LoginError result through onResult.
 */
package com.tuya.smart.login.core.callback;

import unnamed.LoginError;

public interface ISocialLoginSdkCallback<ResponseValue> {

    void onResult(LoginError result);
}
