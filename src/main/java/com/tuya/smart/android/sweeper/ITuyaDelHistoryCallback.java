package com.tuya.smart.android.sweeper;

/**
 * The end of a sweeper history deletion: one of the two is called.
 */
public interface ITuyaDelHistoryCallback {
    void onSuccess();

    void onError(String errorCode, String errorMessage);
}
