/*
 * A mutable pair of a long timestamp and an int value, both set at construction.
 */
package com.tuya.smart.common;

public class TimestampedValue {
    public long timestamp;
    public int value;

    public TimestampedValue(long timestamp, int value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
