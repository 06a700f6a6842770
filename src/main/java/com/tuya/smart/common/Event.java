/*
 * Carries one value addressed to a RequestKey, with a next link for chaining, and reuses instances
 * from a shared pool.
 */
package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.List;

public final class Event {

    public static final List<Event> POOL = new ArrayList<>();

    public Object obj;
    public RequestKey target;
    public Event next;

    public Event(Object obj, RequestKey target) {
        this.obj = obj;
        this.target = target;
    }

    /**
     * Takes the last pooled event under the pool's lock and resets all three fields; with an empty
     * pool, a new event is created outside the lock.
     */
    public static Event obtain(RequestKey target, Object obj) {
        synchronized (POOL) {
            int size = POOL.size();
            if (size > 0) {
                Event event = POOL.remove(size - 1);
                event.obj = obj;
                event.target = target;
                event.next = null;
                return event;
            }
        }
        return new Event(obj, target);
    }
}
