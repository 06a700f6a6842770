/*
 * Reports an async result of type T, or a string error code and message.
 */
package com.tuya.smart.community.smartexperience.api.callback;

public interface ITuyaSmartExperienceResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
