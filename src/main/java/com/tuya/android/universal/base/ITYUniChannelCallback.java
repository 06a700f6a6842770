package com.tuya.android.universal.base;

/** The way a plugin's answer goes back to the caller. */
public interface ITYUniChannelCallback<T> {

    void onResult(T result);
}
