/*
 * Drains a queue of events on a worker thread, handing each to the poster until the queue is still
 * empty after a wait. The volatile running flag is cleared on every exit path: empty queue,
 * interrupt or thrown error.
 */
package com.tuya.smart.common;

import android.util.Log;

public final class EventDispatchLoop implements Runnable {

    public final NodeQueue queue = new NodeQueue();

    public final EventBusPoster poster;

    public volatile boolean running;

    public EventDispatchLoop(EventBusPoster eventQueueDispatcher) {
        this.poster = eventQueueDispatcher;
    }

    @Override
    public void run() {
        try {
            while (true) {
                try {
                    NodeQueue currentTask = this.queue;
                    Event dequeue;
                    synchronized (currentTask) {
                        if (currentTask.head == null) {
                            // Waits at most one second; after a timeout the dequeue below can
                            // still return null.
                            currentTask.wait(1000);
                        }
                        dequeue = currentTask.dequeue();
                    }
                    if (dequeue == null) {
                        // Re-check under this lock so the running flag is cleared atomically with an empty queue
                        synchronized (this) {
                            dequeue = this.queue.dequeue();
                            if (dequeue == null) {
                                this.running = false;
                                break;
                            }
                        }
                    }
                    // Dispatch runs outside both locks, so the queue lock is not held while an
                    // event is handled.
                    this.poster.dispatch(dequeue);
                } catch (InterruptedException e) {
                    Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
                    this.running = false;
                    // An interrupt stops the loop, leaving any queued events undelivered.
                    return;
                }
            }
            this.running = false;
        } catch (Throwable th) {
            this.running = false;
            throw th;
        }
    }
}
