/*
 * Action callback that ignores both success and failure; the controller argument is discarded.
 */
package com.tuya.smart.common;

public class NoOpControllerCallback implements ActionCallback2 {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Exception e) {
    }

    public NoOpControllerCallback(BleControllerV4 outerInstance) {
    }
}
