/*
 * When run, makes the provisioning task's activator configure its next device.
 */
package com.tuya.smart.common;

public class ProcessRunnable implements Runnable {
    public final SigMeshProvisioningImpl task;

    public ProcessRunnable(SigMeshProvisioningImpl t) {
        task = t;
    }

    @Override
    public void run() {
        ((SigMeshProvisioningActivator) task.activator).configureNextDevice();
    }
}
