/*
 * A Runnable that calls requestMtu() on its stored MtuRequest when the thread or executor it was
 * given to runs it.
 */
package com.tuya.smart.common;

public class TaskRunner implements Runnable {

    public final MtuRequest task;

    public TaskRunner(MtuRequestOwner owner, MtuRequest task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.requestMtu();
    }
}
