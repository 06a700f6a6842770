package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Holds the caller's callback of an upload while the request is under way.
 */
public class UploadCallbackWrapper {
    public final IResultCallback callback;

    public UploadCallbackWrapper(IResultCallback callback) {
        this.callback = callback;
    }
}
