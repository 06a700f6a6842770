package com.tuya.smart.tuyamall.api;

/** The answer to a mall address query. */
public interface IGetMallUrlCallback {
    void onSuccess(String url);

    void onError(String errorCode, String error);
}
