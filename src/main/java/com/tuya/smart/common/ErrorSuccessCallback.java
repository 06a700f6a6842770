/*
 * Reports success with no value, or an error with a code and message.
 */
package com.tuya.smart.common;

public interface ErrorSuccessCallback {

    void onError(String errorCode, String errorMsg);

    void onSuccess();
}
