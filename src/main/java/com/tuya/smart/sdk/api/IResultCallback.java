package com.tuya.smart.sdk.api;

/**
 * The end of a call that gives no result: one of the two is called.
 */
public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
