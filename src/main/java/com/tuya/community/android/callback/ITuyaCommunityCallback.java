package com.tuya.community.android.callback;

/**
 * The answer of a community SDK command: success, or an error code and message.
 */
public interface ITuyaCommunityCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
