package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The answer of a local control's request builder ({@link LocalHardwareManager#control}): it holds the manager, the
 * device, the control's protocol, when the control began and the caller's callback, which {@link RawControlMessage}
 * tells of the send's result.
 */
public abstract class ControlSendCallback implements RequestCallback {
    public final LocalHardwareManager hardwareManager;
    public final String devId;
    public final int protocol;
    public final long startTime;
    public final IResultCallback callback;

    public ControlSendCallback(LocalHardwareManager hardwareManager, String devId, int protocol, long startTime, IResultCallback callback) {
        this.hardwareManager = hardwareManager;
        this.devId = devId;
        this.protocol = protocol;
        this.startTime = startTime;
        this.callback = callback;
    }
}
