/*
 * Callback contract that delivers either a typed result or an error code and message.
 */
package com.tuya.smart.common;

public interface ActionCallback<T> {

    void onSuccess(T bean);

    void onFailure(String errorCode, String errorMsg);
}
