package com.tuya.smart.gzlminiapp.core.callback;

/** Hears the errors a mini-app's script reports. */
public interface OnMiniAppErrorListener {

    void reportError(String appId, String appVersion, String jssdkVersion, String errorType, String message, String extra);
}
