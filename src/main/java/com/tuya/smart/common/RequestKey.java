/*
 * Identifies a request by its key object, compared by identity, together with its source method;
 * code does not affect equality.
 */
package com.tuya.smart.common;

public final class RequestKey {
    public final Object key;
    public final SubscriberMethod source;
    public final int code;

    /**
     * Starts true and is volatile so a change made on one thread is seen by others without
     * locking.
     */
    public volatile boolean active;

    public RequestKey(Object key, SubscriberMethod source, int code) {
        this.key = key;
        this.source = source;
        this.code = code;
        active = true;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RequestKey) {
            RequestKey other = (RequestKey) o;
            return key == other.key && source.equals(other.source);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode() + source.key.hashCode();
    }

}
