package com.tuya.share.core;

/** Told how a share ended. */
public interface ShareCallback {
    void onSuccess();

    void onCancel();

    void onError(int code, String message);
}
