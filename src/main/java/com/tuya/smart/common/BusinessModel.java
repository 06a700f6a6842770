/*
 * Implements the user account calls in two ways: by building ApiParams requests sent through the
 * one shared business object, or by handing off to UserManager, LoginModel, DomainListManager and
 * userService. Replies reach callers through listener objects, such as answerTo for the two
 * session-bound calls and dedicated listeners for sign-in, sign-out, avatar upload and domain
 * query. onDestroy passes the release on to both business and userService.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.enums.TempUnitEnum;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/**
 * The SDK's user: signs in and keeps the signed-in user through a QrTokenBusiness, which it
 * releases in onDestroy.
 */
public class BusinessModel extends BaseModel implements ITuyaUser, com.tuya.sdk.user.model.IUser, ApiClientHolder {
    /**
     * Final and created once in the constructor, so every request method here sends through the
     * same instance.
     */
    public final QrTokenBusiness business;
    /** The user's settings (time zone, temperature unit). */
    private final UserService userService;

    /**
     * Builds one QrTokenBusiness and one UserService per model; both stay in use until onDestroy.
     */
    public BusinessModel(Context mContext, SafeHandler safeHandler) {
        super(mContext, null);
        business = new QrTokenBusiness();
        this.mContext = mContext;
        userService = new UserService(mContext, null);
    }

    /**
     * Asks a sign-in token for the phone number; PasswordLoginListener then sends the encrypted
     * password with it.
     */
    @Override
    public void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback) {
        // false and null go unchanged as the third and fourth token arguments, while countryCode
        // and phone go both to the token request and to the listener.
        business.getUsernameToken(countryCode, phone, false, null,
                new PasswordLoginListener(this, callback, passwd, countryCode, phone));
    }

    @Override
    public User getUser() {
        // This model caches no user: both getUser and saveUser go to the UserManager singleton
        // each time.
        return UserManager.getInstance().getUser();
    }

    @Override
    public boolean isLogin() {
        User user = getUser();
        // Signed in means a user exists with a non-empty sid, so a null user, a null sid or an
        // empty sid all give false.
        return user != null && !TextUtils.isEmpty(user.getSid());
    }

    @Override
    public void loginSuccess(User user) {
        LoginModel.onLoginSuccess(user);
    }

    @Override
    public void saveUser(User user) {
        UserManager.getInstance().saveUser(user);
    }

    @Override
    public void getCommonServices(ICommonConfigCallback callback) {
        // Each domain-related call builds a fresh DomainListManager, and no instance is kept
        // between calls.
        new DomainListManager().getCommonServices(callback);
    }

    @Override
    public void logout(final ILogoutCallback callback) {
        // Sign-out is an API call given by name and version; UserLogoutListener handles its
        // Boolean answer and receives both this model and an adapter around the caller's callback.
        ApiParams params = new ApiParams("tuya.m.user.loginout", "1.0");
        // The anonymous IResultCallback only forwards both outcomes to the caller's
        // ILogoutCallback, adapting one callback type to the other.
        business.asyncRequest(params, Boolean.class, new UserLogoutListener(this, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        }));
    }

    @Override
    public void updateTimeZone(final String timezoneId, IResultCallback callback) {
        // Both settings calls are passed unchanged to userService.
        userService.updateTimeZone(timezoneId, callback);
    }

    @Override
    public void setTempUnit(final TempUnitEnum tempUnit, IResultCallback callback) {
        userService.setTempUnit(tempUnit, callback);
    }

    /** The picture goes to the cloud as Base64 text; the answer is its address. */
    @Override
    public void uploadUserAvatar(File file, IBooleanCallback callback) {
        ApiParams params = new ApiParams("tuya.m.user.avatar.upload", "1.0");
        try {
            // The whole file is read into memory and Base64-encoded before the request is sent;
            // the text is about a third larger, so 3000 bytes become 4000 characters.
            params.putPostData("avatar", Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            // A read failure ends the call here: the caller gets the code "FILE_NOT_READ" with the
            // exception's message, and no request is sent.
            callback.onError("FILE_NOT_READ", e.getMessage());
            return;
        }
        // String.class makes the reply body a String for HeadPicUploadListener.
        business.asyncRequest(params, String.class, new HeadPicUploadListener(this, callback));
    }

    /** The domains of the business come from the cloud's domain query; the domain list manager answers the one under the key. */
    @Override
    public void queryDomainByBizCodeAndKey(String bizCode, final String key, final IQurryDomainCallback callback) {
        // Only bizCode goes to business.queryDomain; key, bizCode and a new DomainListManager
        // travel inside the listener.
        business.queryDomain(bizCode, new DomainListResultListener(new DomainListManager(), callback, key, bizCode));
    }

    @Override
    public void onDestroy() {
        if (business != null) {
            business.onDestroy();
        }
        // These are the only two objects this model releases.
        userService.onDestroy();
    }

    @Override
    public void getRegionListWithCountryCode(String countryCode, com.tuya.smart.android.user.api.IGetRegionCallback callback) {
        new DomainListManager().getRegionList(countryCode, callback);
    }

    @Override
    public void switchUserRegion(String regionCode, ILoginCallback callback) {
        new DomainListManager().switchRegion(regionCode, callback);
    }

    @Override
    public void changeUserName(String countryCode, String code, String sid, String userName, IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.user.username.change", "1.0");
        // Only changeUserName and bindMobile mark their requests with setSessionRequire(true); the
        // other requests here leave it unset.
        params.setSessionRequire(true);
        params.putPostData("countryCode", countryCode);
        params.putPostData("code", code);
        params.putPostData("sid", sid);
        params.putPostData("userName", userName);
        // Each field is posted as given, with no check for empty or null values in this method.
        business.asyncRequest(params, Boolean.class, answerTo(callback));
    }

    @Override
    public void bindMobile(String countryCode, String mobile, String code, IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.user.mobile.bind", "1.0");
        params.setSessionRequire(true);
        params.putPostData("countryCode", countryCode);
        params.putPostData("mobile", mobile);
        params.putPostData("code", code);
        business.asyncRequest(params, Boolean.class, answerTo(callback));
    }

    /**
     * Adapts a Boolean API reply to IResultCallback: a failure passes on the response's error code
     * and message, and a success calls onSuccess without reading the Boolean body, so a body of
     * false still counts as success.
     */
    private static com.tuya.smart.android.network.Business.ResultListener<Boolean> answerTo(final IResultCallback callback) {
        return new com.tuya.smart.android.network.Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(com.tuya.smart.android.network.http.BusinessResponse bizResponse, Boolean result, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(com.tuya.smart.android.network.http.BusinessResponse bizResponse, Boolean result, String apiName) {
                callback.onSuccess();
            }
        };
    }
}
