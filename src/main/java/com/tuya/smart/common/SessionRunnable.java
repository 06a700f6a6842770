/*
 * Runnable that, when run on any thread, calls execute() on the task held by its
 * ConnectionContext.
 */
package com.tuya.smart.common;

public class SessionRunnable implements Runnable {
    public final ConnectionContext owner;

    public SessionRunnable(ConnectionContext connectionTask) {
        owner = connectionTask;
    }

    @Override
    public void run() {
        owner.task.execute();
    }
}
