/*
 * Client-side user account operations over the shared Business helper. Nickname, temperature unit
 * and time zone go through the user-update API, and third-party login goes through its own API.
 * Every call is asynchronous. On success the nickname and time-zone updates write the new value
 * into the user held by UserManager and save it. Login hands the returned user to
 * LoginModel.onLoginSuccess before the callback, and onDestroy cancels the helper's pending
 * requests.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;

public class UserService extends LoginModel {

    public UserService(Context context, SafeHandler mHandler) {
        // The helper is replaced with a QrTokenBusiness after super runs; the handler argument is
        // not kept.
        super(context, null);
        modelHelper = new QrTokenBusiness();
    }

    public void updateNickName(final String nickName, final IReNickNameCallback callback) {
        Business business = this.modelHelper;
        Business.ResultListener listener = new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object apiResponse, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object apiResponse, String apiName) {
                User user = UserManager.getInstance().getUser();
                // With no stored user, the listener logs and returns without calling the callback,
                // even though the request itself succeeded.
                if (user == null) {
                    L.e("reNickName", "user is empty!");
                    return;
                }
                user.setNickName(nickName);
                UserManager.getInstance().saveUser(user);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
        TuyaApiParams params = new ApiParams("tuya.m.user.update", "1.0");
        // Only this update sets the session flag explicitly; setTempUnit and updateTimeZone keep
        // whatever ApiParams starts with.
        params.setSessionRequire(true);
        params.putPostData("nickname", nickName);
        business.asyncRequest(params, Boolean.class, listener);
    }

    /** The user's temperature unit; once the cloud has it, the stored user takes it too. */
    public void setTempUnit(TempUnitEnum tempUnit, IResultCallback callback) {
        TuyaApiParams params = new ApiParams("tuya.m.user.update", "1.0");
        params.putPostData("tempUnit", tempUnit.getType());
        modelHelper.asyncRequest(params, Boolean.class, new UserTempUnitListener(this, callback, tempUnit.getType()));
    }

    /** The user's time zone; once the cloud has it, the stored user takes it too. */
    public void updateTimeZone(final String timezoneId, final IResultCallback callback) {
        TuyaApiParams params = new ApiParams("tuya.m.user.update", "1.0");
        params.putPostData("timezoneId", timezoneId);
        modelHelper.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                User user = UserManager.getInstance().getUser();
                // A missing stored user is skipped without a log entry, and the callback still
                // receives onSuccess.
                if (user != null) {
                    user.setTimezoneId(timezoneId);
                    UserManager.getInstance().saveUser(user);
                }
                callback.onSuccess();
            }
        });
    }

    @Override
    public void onDestroy() {
        if(modelHelper != null) {
            modelHelper.cancelAll();
        }
    }

    public void thirdPartyLogin(String countryCode, String token, String platform,
            String extraInfo, final ILoginCallback callback) {
        Business business = this.modelHelper;
        Business.ResultListener listener = new Business.ResultListener() {
            @Override
            public void onFailure( BusinessResponse businessResponse, Object o, String s) {
                User user = (User)o;
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess( BusinessResponse businessResponse, Object o, String s) {
                User user = (User)o;
                // onLoginSuccess runs before the caller's onSuccess, so whatever it records is
                // already done when the callback sees the user.
                LoginModel.onLoginSuccess(user);
                if (callback != null) {
                    callback.onSuccess(user);
                }
            }
        };
        // The call runs without a session and without caching, and the country code goes both to
        // the ApiParams constructor and into the post data.
        TuyaApiParams params = new ApiParams("tuya.m.user.third.login", "1.0", countryCode);
        params.setSessionRequire(false);
        params.setShouldCache(false);
        params.putPostData("countryCode", countryCode);
        params.putPostData("accessToken", token);
        params.putPostData("type", platform);
        params.putPostData("extraInfo", extraInfo);
        // options is sent as a fixed JSON string.
        params.putPostData("options", "{\"group\": 1}");
        // The response is parsed as User, which both listener methods cast their result to.
        business.asyncRequest(params, User.class, listener);
    }
}
