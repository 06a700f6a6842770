package com.tuya.smart.camera.panelimpl.util;

import android.os.Handler;
import android.os.Looper;

/** Runs actions later on the main thread, one per number: a new one replaces the waiting one. */
public class HandlerUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postAction(int what, Runnable action, long delay) {
        cancelAction(what);
        handler.postAtTime(action, what, android.os.SystemClock.uptimeMillis() + delay);
    }

    public void cancelAction(int what) {
        handler.removeCallbacksAndMessages(what);
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
