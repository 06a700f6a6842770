package com.tuya.smart.common;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    /** The mesh's own counter: the sequence of the messages it sends. */
    public static final SequenceCounter INSTANCE = new SequenceCounter();

    public int sequence;

    /**
     * Starts at 0. AtomicInteger lets several threads increment it without locking.
     */
    public AtomicInteger counter = new AtomicInteger(0);
}
