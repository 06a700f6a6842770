package com.tuya.smart.common;

/**
 * Clears all pending handler work of the controller and reports a connect error.
 */
public class DelayedStopTask implements Runnable {
    public final BleDeviceCallback owner;

    public DelayedStopTask(BleDeviceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BleDeviceController controller = owner.controller;
        controller.handler.removeCallbacksAndMessages(null);
        controller.onConnectError(1, false);
    }
}
