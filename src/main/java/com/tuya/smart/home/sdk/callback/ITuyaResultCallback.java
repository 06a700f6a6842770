package com.tuya.smart.home.sdk.callback;

/**
 * The end of a call that gives a result: one of the two is called.
 */
public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
