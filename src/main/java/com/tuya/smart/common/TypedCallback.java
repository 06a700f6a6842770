/*
 * Generic result callback: success delivers a typed value, and an error delivers an integer code
 * and a message.
 */
package com.tuya.smart.common;

public interface TypedCallback<T> {
    void onError(int i, String s);

    void onSuccess(T t);
}
