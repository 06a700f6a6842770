/*
 * Describes one event subscriber method with its thread mode and event type. Two instances are
 * equal when their lazily built keys match, and the hash comes from the Method object.
 */
package com.tuya.smart.common;

import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Method;

public final class SubscriberMethod {
    public String key;
    public final Method method;
    public final Class<?> eventType;
    public final ThreadMode threadMode;

    public SubscriberMethod(Method method2, ThreadMode threadMode2, Class<?> eventType2) {
        this.method = method2;
        this.threadMode = threadMode2;
        this.eventType = eventType2;
    }

    /**
     * The key is built once per instance under that instance's own lock; for method onEvent in
     * class a.B taking a.E it is "a.B#onEvent(a.E". threadMode is not part of the key, so entries
     * that differ only in thread mode are equal.
     */
    public final synchronized void buildKey() {
        if (this.key == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(this.method.getDeclaringClass().getName());
            builder.append('#');
            builder.append(this.method.getName());
            builder.append('(');
            builder.append(this.eventType.getName());
            this.key = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SubscriberMethod)) {
            return false;
        }
        buildKey();
        ((SubscriberMethod) other).buildKey();
        if (this.key.equals(((SubscriberMethod) other).key)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.method.hashCode();
    }
}
