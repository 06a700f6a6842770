/*
 * Generic callback: one result on success, or an error code and message.
 */
package com.tuya.smart.common;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
