/*
 * Receives the real-name status label and a background resource for showing it.
 */
package com.tuya.smart.personal.estate_delegate.view;

public interface IAuthenticateStatusView  {

    void setRealNameStatusText(String statusText);

    void setRealNameStatusBackground(int resId);
}
