/*
 * Thread-safe FIFO of Event objects linked through their next field. enqueue appends at tail and
 * dequeue removes from head, returning null when the queue is empty; both lock on the queue
 * itself.
 */
package com.tuya.smart.common;

public final class NodeQueue {
    public Event head;
    public Event tail;

    public NodeQueue() {
    }

    public synchronized void enqueue(Event event) {
        if (this.tail != null) {
            this.tail.next = event;
            this.tail = event;
        } else if (this.head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = event;
            this.head = event;
        }
        // Wakes any threads waiting on this queue's monitor.
        notifyAll();
    }

    public synchronized Event dequeue() {
        Event event;
        event = this.head;
        if (event != null) {
            this.head = event.next;
            if (this.head == null) {
                this.tail = null;
            }
        }
        return event;
    }
}
