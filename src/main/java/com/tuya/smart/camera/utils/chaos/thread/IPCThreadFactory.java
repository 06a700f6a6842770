/*
 * Creates non-daemon, normal-priority threads named "ipcsdk-<prefix>-<n>". The class is itself an
 * AtomicLong and uses its own value as the counter. So n starts at 1 and rises by one per thread
 * without repeats, even under concurrent calls. Each factory instance counts on its own.
 */
package com.tuya.smart.camera.utils.chaos.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Tracer;

public class IPCThreadFactory extends AtomicLong implements ThreadFactory{

    public static final String IPC_SDK_THREAD_TAG = "ipcsdk-";

    public String prefix;

    public IPCThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // With prefix "decode", the first two threads are named "ipcsdk-decode-1" and
        // "ipcsdk-decode-2".
        String threadName = IPC_SDK_THREAD_TAG + prefix + "-" + incrementAndGet();
        Thread thread = new Thread(r, threadName);
        // A new Thread inherits daemon status and priority from the thread creating it, so both
        // are reset to fixed values here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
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
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        return thread;
    }


}
