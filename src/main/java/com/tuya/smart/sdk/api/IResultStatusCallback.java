/*
 * Ends a call with no result: success, or an error code and message.
 */
package com.tuya.smart.sdk.api;

public interface IResultStatusCallback {
    void onSuccess();

    void onError(String code, String error);
}
