package com.tuya.smart.common;

/** A local answer's device side: the manager, which tells whether the answer's sequence numbers were seen already. */
public class UpdateListenerWrapper implements ParseListener {
    public final LocalHardwareManager delegate;

    public UpdateListenerWrapper(LocalHardwareManager delegate) {
        this.delegate = delegate;
    }
}
