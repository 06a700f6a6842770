/*
 * Implements ActionCallback2 with empty bodies and ignores its constructor argument.
 */
package com.tuya.smart.common;

public class NoOpMeshListener implements ActionCallback2 {
    public NoOpMeshListener(BleDeviceApi controller) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(Exception e) {

    }
}
