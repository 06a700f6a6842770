/*
 * Generic result callback: onSuccess carries the result, and onFailure carries an error code and
 * message.
 */
package com.tuya.smart.community.mobile.domain.callback;

public interface ICommunityCommMobileResultCallback<T> {

    /**
     * 请求成功的回调
     */
    void onSuccess(T result);

    /**
     * 请求失败的回调
     */
    void onFailure(String errorCode, String errorMsg);
}
