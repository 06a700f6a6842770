package com.tuya.smart.sdk.api;

/** The answer to a pairing token request: the token a device is paired with, or the cloud's error. */
public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
