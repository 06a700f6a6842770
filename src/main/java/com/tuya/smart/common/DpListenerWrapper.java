package com.tuya.smart.common;

import com.tuya.sdk.hardware.bean.HResponse;
import com.tuya.smart.interior.hardware.ILocalDpMessageRespListener;

/** A local answer's parse listener: the answer, the data point listener told of it, and the manager (3.4 data). */
public class DpListenerWrapper implements ParseCallback {
    public final LocalHardwareManager delegate;
    public final HResponse device;
    public final ILocalDpMessageRespListener dpListener;

    public DpListenerWrapper(LocalHardwareManager delegate, HResponse device) {
        this.delegate = delegate;
        this.device = device;
        this.dpListener = delegate.dpMessageListener;
    }
}
