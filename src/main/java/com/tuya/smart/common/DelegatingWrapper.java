package com.tuya.smart.common;

public class DelegatingWrapper implements MarkerInterface5 {
    /**
     * Final, so the delegate is fixed at construction.
     */
    public final NotifyTimeoutHandler delegate;

    public DelegatingWrapper(NotifyTimeoutHandler delegate) {
        this.delegate = delegate;
    }
}
