/*
 * Releases the controller held by the given adapter when the handler runs it.
 */
package com.tuya.smart.common;


public class ResetRunnable implements Runnable {
    public final ResetCallbackAdapter adapter;

    public ResetRunnable(ResetCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.controller.release();
    }
}
