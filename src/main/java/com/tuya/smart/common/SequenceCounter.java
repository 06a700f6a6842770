package com.tuya.smart.common;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    /**
     * Starts at 0. AtomicInteger lets several threads increment it without locking.
     */
    public AtomicInteger counter = new AtomicInteger(0);
}
