/*
 * Authentication view that also gets a separate result callback with no arguments.
 */
package com.tuya.smart.personal.estate_delegate.view;

public interface IAuthenticateResultView extends IBaseAuthenticateView {

    /**
     * 认证结果单独处理
     */
    public void onAuthenticateResult();
}
