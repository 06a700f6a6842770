/*
 * Turns a failed command into target.onError with code 100010 and the exception's message, which
 * may be null; a successful command does nothing.
 */
package com.tuya.smart.common;

public class CommandCallbackAdapter implements ActionCallback2 {
    public final P4SecurityProtocolDelegate target;

    public CommandCallbackAdapter(P4SecurityProtocolDelegate ownerReference) {
        target = ownerReference;
    }

    @Override
    public void onFailure(Exception cause) {
        target.onError(100010, cause.getMessage());
    }

    @Override
    public void onSuccess() {
    }
}
