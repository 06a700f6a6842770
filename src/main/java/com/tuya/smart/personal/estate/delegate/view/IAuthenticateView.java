/*
 * View callbacks to display an AuthenticateBean's details and to learn that authentication has
 * finished.
 */
package com.tuya.smart.personal.estate.delegate.view;

import com.tuya.smart.personal.estate_delegate.bean.AuthenticateBean;

public interface IAuthenticateView  {

    void showAuthenticateInfo(AuthenticateBean bean);

    void onAuthenticateFinished();
}
