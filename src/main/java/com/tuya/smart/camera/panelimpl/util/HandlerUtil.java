/*
 * Each number gets one lasting token object, and actions posted under it carry that token, so
 * cancelling removes only that number's pending actions.
 */
package com.tuya.smart.camera.panelimpl.util;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/** Runs actions later on the main thread, one per number: a new one replaces the waiting one. */
public class HandlerUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Object> tokens = new SparseArray<>();

    /**
     * Synchronized, so two threads cannot create two different tokens for the same number.
     */
    private synchronized Object tokenFor(int what) {
        Object token = tokens.get(what);
        if (token == null) {
            token = new Object();
            tokens.put(what, token);
        }
        return token;
    }

    public void postAction(int what, Runnable action, long delay) {
        cancelAction(what);
        // The delay is in milliseconds from uptime; any earlier action for this number has already
        // been removed.
        handler.postAtTime(action, tokenFor(what), android.os.SystemClock.uptimeMillis() + delay);
    }

    public void cancelAction(int what) {
        handler.removeCallbacksAndMessages(tokenFor(what));
    }

    public void onDestroy() {
        // A null token removes every pending action of this handler, whatever its number.
        handler.removeCallbacksAndMessages(null);
    }
}
