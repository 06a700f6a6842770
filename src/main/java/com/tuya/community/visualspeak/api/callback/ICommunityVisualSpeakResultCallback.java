package com.tuya.community.visualspeak.api.callback;

/** The answer to an intercom request. */
public interface ICommunityVisualSpeakResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg);
}
