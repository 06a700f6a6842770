/*
 * Turns an action failure into an error on the delegate, with code 100010 and the exception
 * message; success does nothing.
 */
package com.tuya.smart.common;

public class ErrorReportingCallback implements ActionCallback2{
    public final P4SecurityProtocolDelegate listener;

    public ErrorReportingCallback(P4SecurityProtocolDelegate listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        listener.onError(100010, e.getMessage());
    }

    @Override
    public void onSuccess() {
    }
}
