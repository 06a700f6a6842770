/*
 * Relays the outcome of a login request to the callback held by holder. On success the user goes
 * first to LoginModel.onLoginSuccess and then to the callback; on failure the response's error
 * code and message are forwarded.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class LoginResultListener2 implements Business.ResultListener {

	public final LoginHolder holder;

	public LoginResultListener2(LoginHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onFailure(BusinessResponse response, Object result, String businessId) {
		User user = (User) result;
		// Read when the response arrives, so a callback cleared in the meantime is skipped.
		ILoginCallback callback = holder.callback;
		if (callback != null) {
			callback.onError(response.getErrorCode(), response.getErrorMsg());
		}
	}

	@Override
	public void onSuccess(BusinessResponse response, Object result, String businessId) {
		User user = (User) result;
		LoginModel.onLoginSuccess(user);
		ILoginCallback callback = holder.callback;
		if (callback != null) {
			callback.onSuccess(user);
		}
	}
}
