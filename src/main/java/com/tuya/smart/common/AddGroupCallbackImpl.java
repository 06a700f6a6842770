package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * A sub-device's addition to a mesh's local group under way: the caller's callback, and whether the device is kept as
 * an IR device's local id (else as the local group it joins).
 */
public class AddGroupCallbackImpl {
    public final IResultCallback callback;
    public final boolean type;

    public AddGroupCallbackImpl(IResultCallback callback, boolean type) {
        this.callback = callback;
        this.type = type;
    }
}
