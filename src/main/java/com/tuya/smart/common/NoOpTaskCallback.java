/*
 * ActionCallback2 whose success and failure handlers do nothing, so the task result is discarded.
 */
package com.tuya.smart.common;

public class NoOpTaskCallback implements ActionCallback2 {
    public NoOpTaskCallback(BleControllerV4 owner) {}
    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess() {
    }
}
