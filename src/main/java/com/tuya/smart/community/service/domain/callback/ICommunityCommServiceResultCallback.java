/*
 * Generic result callback: a typed result on success, or an error code and message.
 */
package com.tuya.smart.community.service.domain.callback;

public interface ICommunityCommServiceResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg);
}
