/*
 * Timer task that, on each run, has the controller refresh with the value held in its currentValue
 * at that moment, read fresh every time.
 */
package com.tuya.smart.common;

import java.util.TimerTask;

public class ProvisionerPollTask extends TimerTask {
    public final PollingController controller;

    public ProvisionerPollTask(PollingController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PollingController controller = this.controller;
        controller.refresh(controller.currentValue.get());
    }
}
