/*
 * ActionCallback2 whose success and failure hooks are empty; the controller argument is not
 * stored.
 */
package com.tuya.smart.common;

public class TimeSyncSendCallback
implements ActionCallback2 {
    public TimeSyncSendCallback(BleDeviceApi controller) {
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onSuccess() {
    }
}
