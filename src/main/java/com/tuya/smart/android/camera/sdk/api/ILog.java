package com.tuya.smart.android.camera.sdk.api;

/** The log the camera core writes to, which the core can switch off. */
public interface ILog {
    void setLogEnabled(boolean enabled);

    void d(String tag, String message);

    void i(String tag, String message);

    void e(String tag, String message);
}
