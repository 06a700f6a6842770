/*
 * Two-way result callback: onSuccess with a typed response, or onError with a code and message.
 */
package com.tuya.smart.community.visual.presenter;

public interface ControllerCallback<T> {
    void onSuccess(T response);
    void onError(String code, String error);
}
