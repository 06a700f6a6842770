/*
 * Receives a typed result on success, or two strings on failure.
 */
package com.tuya.smart.community.home.domain.callback;

public interface ICommunityHomeResultCallback<T> {
    void onSuccess(T data);
    void onFailure(String s, String msg);
}
