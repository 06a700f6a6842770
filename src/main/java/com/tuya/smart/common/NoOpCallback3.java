/*
 * Action callback for BleControllerV2 that ignores success, failure and its controller argument.
 */
package com.tuya.smart.common;

public class NoOpCallback3 implements ActionCallback2 {
    public NoOpCallback3(BleControllerV2 controller) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
