/*
 * Callback that ignores both success and failure. The constructor argument is not kept.
 */
package com.tuya.smart.common;

public class NoOpCallback2 implements ActionCallback2 {
    public NoOpCallback2(P4SecurityProtocolDelegate taskPool) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Exception error) {
    }
}
