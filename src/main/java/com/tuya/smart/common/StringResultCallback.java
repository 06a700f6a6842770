/*
 * Callback for an operation that yields either a string or an error code and message.
 */
package com.tuya.smart.common;

public interface StringResultCallback {
    void onSuccess(String result);

    void onError(String code, String error);
}
