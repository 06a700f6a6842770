package com.tuya.smart.android.camera.sdk.api;

/**
 * Reads a camera's data points by their codes.
 */
public interface ITuyaIPCDpHelper {
    /** The current value of the data point {@code dpCode}, or null when it has none of that type. */
    <T> T getCurrentValue(String dpCode, Class<T> type);

    void onDestroy();
}
