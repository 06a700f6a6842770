/*
 * Holds one process-wide instance, reached through INSTANCE, that owns a single LocalStore.
 */
package com.tuya.smart.common;

public final class SharedHolder {

    public interface Marker {}

    public static final SharedHolder INSTANCE = new SharedHolder();
    public final LocalStore store = new LocalStore();
}
