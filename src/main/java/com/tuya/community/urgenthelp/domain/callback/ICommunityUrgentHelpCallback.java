package com.tuya.community.urgenthelp.domain.callback;

/**
 * 紧急求助通用回调接口
 * 用于请求的成功和失败回调
 */
public interface ICommunityUrgentHelpCallback {
    /**
     * 请求成功回调
     */
    void onSuccess();
    
    /**
     * 请求失败回调
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    void onFailure(String errorCode, String errorMessage);
}
