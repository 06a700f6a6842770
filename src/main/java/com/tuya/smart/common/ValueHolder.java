/*
 * Immutable wrapper around a single value fixed at construction.
 */
package com.tuya.smart.common;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(EventBusPoster dispatcher, Object value) {
        this.value = value;
    }
}
