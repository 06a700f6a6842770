package com.tuya.smart.apm.thread;

import android.os.Handler;
import android.os.Looper;

/** The APM's handler on the main looper. */
public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
