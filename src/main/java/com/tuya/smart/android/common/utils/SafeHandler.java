package com.tuya.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler a model reports its results to.
 */
public class SafeHandler extends Handler {

    public SafeHandler() {
    }

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    /** Drops the messages and runnables still waiting. */
    public void destroy() {
        removeCallbacksAndMessages(null);
    }
}
