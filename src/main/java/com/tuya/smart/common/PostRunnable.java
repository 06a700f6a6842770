/*
 * A Runnable that takes one event from its own queue and posts it through the EventBusPoster; an
 * empty queue makes run throw IllegalStateException.
 */
package com.tuya.smart.common;

public class PostRunnable implements Runnable {

    public final NodeQueue queue;
    public final EventBusPoster poster;

    public PostRunnable(EventBusPoster poster) {
        this.poster = poster;
        // The queue starts empty, so run fails until an event is enqueued.
        queue = new NodeQueue();
    }

    @Override
    public void run() {
        Event pendingPost = queue.dequeue();
        if (pendingPost != null) {
            //事件投递
            poster.post(pendingPost);
        } else {
            throw new IllegalStateException("No pending post available");
        }

    }
}
