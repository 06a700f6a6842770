/*
 * Startup task whose run calls AntiLostManager.INSTANCE.onUserLogin and then
 * recoveryScanFilterListener, always in that order.
 */
package com.tuya.smart.antlost;

import unnamed.AntiLostManager;
import unnamed.AppStartTask;
import unnamed.Tracer;

public class AntiLostAppStartPipeLine extends AppStartTask {

    @Override
    public void run() {
        Tracer.count(0);
        Tracer.count(0);
        AntiLostManager.INSTANCE.onUserLogin();
        AntiLostManager.INSTANCE.recoveryScanFilterListener();

    }
}
