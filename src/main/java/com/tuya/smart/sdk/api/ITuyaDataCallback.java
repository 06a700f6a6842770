package com.tuya.smart.sdk.api;

/**
 * The end of a call that gives a result: one of the two is called.
 */
public interface ITuyaDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
