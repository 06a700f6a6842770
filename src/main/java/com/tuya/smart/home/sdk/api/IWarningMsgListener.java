package com.tuya.smart.home.sdk.api;

/** Told of a warning message a device sends. */
public interface IWarningMsgListener {
    void onWarnMessageArrived(String message);
}
