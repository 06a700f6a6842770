/*
 * Reports an outcome: onSuccess with no value, or onError with a code and message.
 */
package com.tuya.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
