package com.tuya.community.android.callback;

/**
 * The answer of a community SDK call: its result, or an error code and message.
 */
public interface ITuyaCommunityResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMessage);
}
