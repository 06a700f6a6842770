/*
 * Base class for handling messages on the main thread through a SafeHandler bound to the main
 * looper. The default handleMessage returns false, so messages are left unhandled.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

public abstract class MainHandlerCallback implements Handler.Callback {
    public Handler mainHandler;

    public MainHandlerCallback() {
        this.mainHandler = new SafeHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
