/*
 * Callbacks an authentication flow sends to its view: fetched details, a failed request with code
 * and message, success, and a started request, the last two with a flow id.
 */
package com.tuya.smart.personal.estate_delegate.view;

import com.tuya.smart.personal.estate_delegate.bean.AuthenticateBean;

public interface IBaseAuthenticateView {

    /**
     * 认证信息回调
     */
    public void onAuthenticateInfo(AuthenticateBean bean);

    /**
     * 认证请求失败回调
     */
    public void onAuthenticateFailed(String code,String error);

    /**
     * 认证成功回调
     */
    public void onAuthenticateSuccess(String event,String currentFlowId);

    /**
     * 发起认证回调
     * @param currentFlowId 当前流程
     */
    public void onAuthenticateRequest(String bean,String currentFlowId);

}
