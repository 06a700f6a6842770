/*
 * Creates a single HandlerThread named ApmGlobalWorker through HandlerThreadFactory when the class
 * first loads, and returns that same thread from every getWorkerThread call; HandlerHolder builds
 * its worker Handler on this thread's Looper.
 */
package com.tuya.smart.apm.thread;

import android.os.HandlerThread;

import org.jetbrains.annotations.NotNull;

import unnamed.Tracer;

public final class WorkerThreadHolder {
    public static final WorkerThreadHolder instance;

    @NotNull
    private static final HandlerThread workerThread;

    private WorkerThreadHolder() {
    }

    @NotNull
    public final HandlerThread getWorkerThread() {
        HandlerThread thread = workerThread;
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        return thread;
    }

    static {
        instance = new WorkerThreadHolder();
        workerThread = HandlerThreadFactory.create("ApmGlobalWorker");
    }
}
