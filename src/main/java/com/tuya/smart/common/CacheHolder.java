/*
 * Wraps one CacheStore, created when the holder is constructed; INSTANCE gives a shared holder so
 * callers reach the same store.
 */
package com.tuya.smart.common;

public final class CacheHolder {
    // Singleton instance
    public static final CacheHolder INSTANCE = new CacheHolder();

    public final CacheStore cache;

    public CacheHolder() {
        cache = new CacheStore();
    }

    /**
     * Declares no methods.
     */
    public interface Observer2 {
        // Marker interface
    }
}
