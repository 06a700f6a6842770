package com.tuya.smart.common;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

/**
 * The SDK event bus's delivery of one queued event: the event goes back to the pool, and its subscriber method is
 * called with the event's object while the subscription is still active. A subscriber that throws is logged.
 */
public class EventBusPoster {

    public void dispatch(Event event) {
        Object obj = event.obj;
        RequestKey target = event.target;
        event.obj = null;
        event.target = null;
        event.next = null;
        synchronized (Event.POOL) {
            if (Event.POOL.size() < 10000) {
                Event.POOL.add(event);
            }
        }
        if (target == null || !target.active) {
            return;
        }
        try {
            target.source.method.invoke(target.key, obj);
        } catch (InvocationTargetException e) {
            Log.e("Event", "Could not dispatch event: " + obj.getClass() + " to subscribing class "
                    + target.key.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /** The name the async poster gives {@link #dispatch}. */
    public void post(Event event) {
        dispatch(event);
    }
}
