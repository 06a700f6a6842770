package com.tuya.smart.messagepush.api.bean;

/** Whether a sport session started; a failure names its {@link SportStartEnum}. */
public interface SportStartCallback {
    void onSuccess();

    void onFailure(String reason);
}
