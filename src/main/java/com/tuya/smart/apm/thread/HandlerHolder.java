/*
 * Provides two app-wide Handlers built once when the class first loads: one posting to the worker
 * thread taken from WorkerThreadHolder, one posting to the Android main thread. Both getters
 * return those same objects on every call, so all work posted through either lands on one queue
 * per thread. Loading this class forces WorkerThreadHolder to initialize first, because the worker
 * Handler needs that thread's Looper.
 */
package com.tuya.smart.apm.thread;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import unnamed.Tracer;

public final class HandlerHolder {
    public static final HandlerHolder instance;

    @NotNull
    private static final Handler workerHandler;
    @NotNull
    private static final Handler mainHandler;

    /**
     * Private so the static instance is the only one; the getters are instance methods but read
     * static fields.
     */
    private HandlerHolder() {
    }

    @NotNull
    public final Handler getWorkerHandler() {
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.count(0);
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        return workerHandler;
    }

    @NotNull
    public final Handler getMainHandler() {
        Handler handler = mainHandler;
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        return handler;
    }

    static {
        instance = new HandlerHolder();
        // HandlerThread.getLooper returns null if the thread has not started, and a Handler cannot
        // be built on a null Looper, so the worker thread must already be running here; when it is
        // alive, getLooper waits until its Looper exists.
        workerHandler = new Handler(WorkerThreadHolder.instance.getWorkerThread().getLooper());
        // Bound to the main Looper, so anything posted through this Handler runs on the Android
        // main thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
