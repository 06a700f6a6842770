package com.tuya.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler a model reports its results to.
 */
public class SafeHandler extends Handler {

    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    public SafeHandler(Looper looper) {
        super(looper);
    }

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
