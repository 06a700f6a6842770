/*
 * Shows an authentication status, either as message text or as an int code.
 */
package com.tuya.smart.personal.estate.delegate.view;

public interface IAuthenticateStatusView {

    void showStatusMessage(String status);

    void showStatusCode(int status);
}
