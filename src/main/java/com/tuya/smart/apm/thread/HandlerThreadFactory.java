package com.tuya.smart.apm.thread;

import android.os.HandlerThread;

/** Makes the APM's named worker threads, started so that their looper can be asked for. */
final class HandlerThreadFactory {
    private HandlerThreadFactory() {
    }

    static HandlerThread create(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
