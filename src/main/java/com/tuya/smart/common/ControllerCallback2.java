/*
 * Implements ActionCallback2 with empty success and failure handlers, so neither report triggers
 * any action.
 */
package com.tuya.smart.common;

public class ControllerCallback2 implements ActionCallback2 {
    public ControllerCallback2(BleControllerV4 controller) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(Exception e) {
    }
}
