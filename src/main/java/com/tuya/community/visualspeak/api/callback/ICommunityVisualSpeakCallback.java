package com.tuya.community.visualspeak.api.callback;

/** The end of an intercom request that answers nothing but success. */
public interface ICommunityVisualSpeakCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMsg);
}
