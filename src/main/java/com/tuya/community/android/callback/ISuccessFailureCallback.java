package com.tuya.community.android.callback;

/**
 * The answer of a community SDK call that returns nothing: success, or an error code and message.
 */
public interface ISuccessFailureCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
