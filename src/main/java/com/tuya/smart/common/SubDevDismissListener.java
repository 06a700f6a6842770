package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

/** The answer of a mesh sub-device's leave: the device remove answer (the device leaves the list kept). */
public class SubDevDismissListener extends DevRemoveListener {
    public SubDevDismissListener(BlueMeshModel2 host, IResultCallback callback, String devId) {
        super(host, callback, devId);
    }
}
