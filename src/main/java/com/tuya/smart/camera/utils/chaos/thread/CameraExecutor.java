/*
 * Runs submitted Runnables one at a time, in post order, on a HandlerThread of its own named by
 * the constructor argument. The constructor starts the thread and binds handler to its looper.
 * quite() drops queued work, stops the looper and nulls both fields, after which execute only logs
 * an error. A stopped instance can't be restarted; a new one is needed.
 */
package com.tuya.smart.camera.utils.chaos.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.tuya.smart.camera.utils.chaos.L;

import java.util.concurrent.Executor;

import unnamed.Tracer;

public class CameraExecutor implements Executor
{
    public static final String TAG = "CameraExecutor";

    public String name;

    public HandlerThread thread;

    public Handler handler;

    public CameraExecutor(String name) {
        L.i(TAG, "CameraExecutor new instance " + name);
        this.name = name;
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void execute(Runnable command) {
        // Reads the field once into a local, so a quite() that nulls handler between the check and
        // the post can't cause a NullPointerException here.
        Handler h = handler;
        if (h != null) {
            h.post(command);
        } else {
            L.e(TAG, "execute but thread already quite " + name);
        }
    }

    /**
     * removeCallbacksAndMessages(null) clears every queued Runnable before the looper stops, so
     * pending tasks never run while one already running still finishes; the null checks let
     * repeated calls pass without error.
     */
    public void quite() {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        L.i(TAG, "quite " + name);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (thread != null) {
            thread.quit();
        }
        this.handler = null;
        this.thread = null;
        Tracer.tick();
    }
}
