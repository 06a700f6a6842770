package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

/** The answer to a sign-in by uid: the user and the home made or kept for it. */
public interface IUidLoginCallback {
    void onSuccess(User user, long homeId);

    void onError(String code, String error);
}
