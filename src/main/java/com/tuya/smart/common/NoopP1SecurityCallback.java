/*
 * Action callback that does nothing on success or failure; the connector argument is unused.
 */
package com.tuya.smart.common;

public class NoopP1SecurityCallback implements ActionCallback2 {

    public NoopP1SecurityCallback(DeviceConnector manager) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Exception exc) {
    }
}
