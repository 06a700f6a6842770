package com.tuya.smart.common;

/**
 * What a BLE connect tells its owner: connected (onWarning, with the mac), failed (a code and
 * message), or the link lost (onError, with the mac).
 */
public interface ErrorCallback {
    void onWarning(String mac);

    void onErrorCode(String mac, int code, String message);

    void onError(String mac);
}
