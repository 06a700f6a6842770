/*
 * Ignores both success and failure, and discards its constructor argument.
 */
package com.tuya.smart.common;

public class NoOpOperationListener implements ActionCallback2 {
    public NoOpOperationListener(P4SecurityProtocolDelegate p4SecurityProtocolDelegate) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
