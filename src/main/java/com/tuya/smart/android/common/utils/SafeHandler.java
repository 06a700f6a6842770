package com.tuya.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The handler a model reports its results to, on the main thread. Once destroyed it drops what still waits and
 * what comes after, so a closed screen hears nothing.
 */
public class SafeHandler extends Handler {
    private volatile boolean destroyed;

    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    public SafeHandler(Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (!destroyed) {
            super.dispatchMessage(msg);
        }
    }

    public void destroy() {
        destroyed = true;
        removeCallbacksAndMessages(null);
    }
}
