/*
 * Callback for car operations that hand a typed result to onSuccess, or an error code and message
 * on failure.
 */
package com.tuya.smart.community.carmanage.domain.callback;

public interface ICommunityCarResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMessage);
}
