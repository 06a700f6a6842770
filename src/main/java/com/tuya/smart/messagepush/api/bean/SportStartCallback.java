package com.tuya.smart.messagepush.api.bean;

/** Whether a sport session started; a failure names its {@link SportStartEnum}, or the error that kept the service from starting. */
public interface SportStartCallback {
    void onSuccess();

    void onFailure(String reason);
}
