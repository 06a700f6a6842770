package com.tuya.smart.android.user.api;

/**
 * The end of a change of the user's nickname: one of the two is called.
 */
public interface IReNickNameCallback {
    void onSuccess();

    void onError(String code, String error);
}
