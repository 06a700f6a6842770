/*
 * Callbacks through which a view shows an authentication result page, an error message or code,
 * and a status bean.
 */
package com.tuya.smart.personal.estate.delegate.view;

import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;

public interface IAuthenticateResultView {

    void showResultPage();

    void showResultError(String errMsg);

    void showResultCode(int errCode);

    void showAuthenticateStatus(AuthenticateStatusBean bean);
}
