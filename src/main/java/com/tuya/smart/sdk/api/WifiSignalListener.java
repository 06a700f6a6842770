package com.tuya.smart.sdk.api;

/** Told of a device's Wi-Fi signal strength, or of why it could not be had. */
public interface WifiSignalListener {
    void onSignalValueFind(String signal);

    void onError(String errorCode, String errorMsg);
}
