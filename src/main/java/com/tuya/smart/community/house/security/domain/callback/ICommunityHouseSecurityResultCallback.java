/*
 * Callback the use cases report through: typed data on success, or an error code and message.
 */
package com.tuya.smart.community.house.security.domain.callback;

public interface ICommunityHouseSecurityResultCallback<T> {
    //如果use case请求的接口成功
    void onSuccess(T data);
    //如果use case请求的接口失败，或者异常
    void onFailure(String errorCode,String errorMessage);
}
