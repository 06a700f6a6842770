package com.tuya.community.android.callback;

/**
 * The answer of a community device call that gives no result: success, or an error code and message.
 */
public interface ITuyaCommunityCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
