/*
 * ActionCallback2 that ignores both success and failure; the constructor argument is not kept.
 */
package com.tuya.smart.common;

public class NoOpSecurityCallback implements ActionCallback2 {
    public NoOpSecurityCallback(DeviceConnector aConfigCtx) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
