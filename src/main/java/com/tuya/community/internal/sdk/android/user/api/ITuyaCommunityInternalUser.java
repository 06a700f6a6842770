/*
 * Extends the public user interface with calls the SDK uses itself: a login check, QR-code token
 * and sign-in steps for a device and for a phone, a listener for when a login is needed, logout
 * with a callback, and teardown. It declares signatures only. How tokens pass between these calls
 * rests with the implementation.
 */
package com.tuya.community.internal.sdk.android.user.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.user.api.ILoginListener;
import com.tuya.community.android.user.api.ITuyaCommunityUser;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.android.user.bean.QRDeviceInfoBean;

/**
 * The resident's account as the SDK itself works it: the session and the sign-in by QR code.
 */
public interface ITuyaCommunityInternalUser extends ITuyaCommunityUser {
    boolean isLogin();

    void getQRCodeToken(String ecode, ITuyaCommunityResultCallback<String> callback);

    void deviceQRCodeLogin(String ecode, String token, ITuyaCommunityResultCallback<CommunityUser> callback);

    void setOnNeedLoginListener(ILoginListener listener);

    void phoneQRTokenLogin(String ecode, long homeId, String token, ITuyaCommunityCallback callback);

    void phoneGetTokenInfo(String ecode, String token, ITuyaCommunityResultCallback<QRDeviceInfoBean> callback);

    void logout(ITuyaCommunityCallback callback);

    void onDestroy();
}
