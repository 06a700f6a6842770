package com.tuya.community.urgenthelp.domain.callback;

/**
 * 紧急求助结果回调接口
 * 用于返回带泛型数据的请求回调
 * 
 * @param <T> 回调数据类型
 */
public interface ICommunityUrgentHelpResultCallback<T> {
    /**
     * 请求成功回调
     * @param result 返回的数据
     */
    void onSuccess(T result);
    
    /**
     * 请求失败回调
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    void onFailure(String errorCode, String errorMessage);
}
