package com.tuya.smart.sdk.api;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.enums.TempUnitEnum;

import java.io.File;

/**
 * The SDK's user: sign-in and the signed-in user.
 */
public interface ITuyaUser {
    void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback);

    User getUser();

    boolean isLogin();

    void loginSuccess(User user);

    void saveUser(User user);

    /** The app's common pages (privacy policy, service agreement, FAQ). */
    void getCommonServices(ICommonConfigCallback callback);

    /** Ends the session in the cloud and forgets the user here. */
    void logout(ILogoutCallback callback);

    /** Makes {@code timezoneId} the user's time zone, in the cloud and here. */
    void updateTimeZone(String timezoneId, IResultCallback callback);

    void setTempUnit(TempUnitEnum tempUnit, IResultCallback callback);

    /** Uploads the picture as the user's head picture; the user then has its address. */
    void uploadUserAvatar(File file, IBooleanCallback callback);

    /** The address that the cloud's domains of {@code bizCode} give under {@code key}. */
    void queryDomainByBizCodeAndKey(String bizCode, String key, IQurryDomainCallback callback);

    /** The region (data centre) that serves the country code. */
    void getRegionListWithCountryCode(String countryCode, com.tuya.smart.android.user.api.IGetRegionCallback callback);

    /** Moves the signed-in user to another region; the user is answered as the cloud gives it. */
    void switchUserRegion(String regionCode, ILoginCallback callback);

    /** Changes the account's user name (its mobile number or email) with the code sent to the new one. */
    void changeUserName(String countryCode, String code, String sid, String userName, IResultCallback callback);

    /** Binds a mobile number to the account with the code sent to it. */
    void bindMobile(String countryCode, String mobile, String code, IResultCallback callback);
}
