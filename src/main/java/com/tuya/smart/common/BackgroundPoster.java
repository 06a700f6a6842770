/*
 * Drains a queue of events on a Looper thread, dispatching each through EventBusPoster until the
 * queue is empty or a time budget runs out. The queue and the running flag are shared with
 * whatever enqueues events. When maxMillisInsideHandler is spent, handleMessage posts a fresh
 * message to itself and gives up the thread.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import de.greenrobot.event.EventBusException;

public final class BackgroundPoster extends Handler {

    public final NodeQueue queue;
    public final EventBusPoster eventBus;

    public boolean running;

    public BackgroundPoster(EventBusPoster eventBus, Looper looper, int maxMillisInsideHandleMessage) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandler = maxMillisInsideHandleMessage;
        queue = new NodeQueue();
    }

    public final int maxMillisInsideHandler;

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                Event pending = queue.dequeue();
                if (pending == null) {
                    // The second dequeue under the lock means an event queued between the two
                    // checks is still dispatched here rather than left behind with running
                    // cleared.
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pending = queue.dequeue();
                        if (pending == null) {
                            running = false;
                            return;
                        }
                    }
                }
                eventBus.dispatch(pending);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                if (timeInMethod >= maxMillisInsideHandler) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // running stays true only when another message was posted; an exception from dispatch
            // leaves it false.
            running = rescheduled;
        }
    }
}
