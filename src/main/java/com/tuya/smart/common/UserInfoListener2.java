/*
 * Handles the reply to a user info request. On success it copies the returned profile fields onto
 * the logged-in user, saves that user and reports success; on failure, or when no user is logged
 * in, it forwards the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuyasmart.stencil.bean.UserExBean;
import com.tuya.smart.sdk.api.IResultCallback;

public class UserInfoListener2 implements Business.ResultListener {
    /**
     * Called without a null check on every outcome, so it must not be null.
     */
    public final IResultCallback callback;

    public UserInfoListener2(UserService service, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String apiName) {
        UserExBean user = (UserExBean)result;
        this.callback.onError(response.getErrorCode(), response.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String apiName) {
        UserExBean user = (UserExBean)result;
        // With no logged-in user there is nothing to update, so the caller is told through onError.
        User curUser = UserManager.getInstance().getUser();
        if (curUser == null) {
            this.callback.onError(response.getErrorCode(), response.getErrorMsg());
            return;
        }

        // Only these fields are overwritten; every other field of the stored user keeps its value.
        curUser.setTimezoneId(user.getTimezoneId());
        curUser.setMobile(user.getMobile());
        curUser.setHeadPic(user.getHeadPic());
        curUser.setNickName(user.getNickname());
        curUser.setEmail(user.getEmail());
        curUser.setRegFrom(user.getRegFrom());
        curUser.setTempUnit(user.getTempUnit());
        curUser.setDomain(user.getDomain());
        curUser.setUsername(user.getUsername());
        curUser.setExtras(user.getExtras());
        try {
            // The user type arrives as a string: "2" becomes 2, while a non-numeric or null value
            // falls back to 1.
            curUser.setUserType(Integer.parseInt(user.getUserType()));
        } catch (Exception e) {
            curUser.setUserType(1);
        }
        // The user is saved before onSuccess fires, so the callback already sees the stored
        // values.
        UserManager.getInstance().saveUser(curUser);
        this.callback.onSuccess();
    }
}
