/*
 * Timer tick for a ConnectController: once the owner reports finished, it cancels the owner's
 * timer; otherwise it posts message 1 to the owner's handler.
 */
package com.tuya.smart.common;

import java.util.TimerTask;

public class ConnectTimeoutTask extends TimerTask {

    public final ConnectController owner;

    public ConnectTimeoutTask(ConnectController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.finished) {
            owner.timer.cancel();
        } else {
            owner.handler.sendEmptyMessage(1);
        }
    }
}
