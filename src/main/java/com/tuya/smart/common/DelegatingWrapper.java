package com.tuya.smart.common;

public class DelegatingWrapper implements MarkerInterface5 {
    /**
     * Final, so the delegate is fixed at construction.
     */
    public final NotifyTimeoutHandler delegate;

    public DelegatingWrapper(NotifyTimeoutHandler delegate) {
        this.delegate = delegate;
    }

    /** The subscription's answer settles the handler's wait: 0 as success (101), any other code as its failure (100). */
    @Override
    public void onBleNotifyCallback(int code) {
        delegate.mainHandler.sendEmptyMessage(code == 0 ? 101 : 100);
    }
}
