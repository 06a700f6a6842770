/*
 * Holds one atomic counter that starts at zero, so several threads can increment it without
 * locking.
 */
package com.tuya.smart.common;

import java.util.concurrent.atomic.AtomicInteger;

public class CounterHolder {
    public AtomicInteger counter;

    public CounterHolder() {
        this.counter = new AtomicInteger(0);
    }
}
