package com.tuya.smart.common;

import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;

/** The answer of a SIG mesh sub-device's join: the same as a mesh sub-device's (the new device is loaded). */
public class SigMeshSubDevAddListener extends SubDevAddListener {
    public SigMeshSubDevAddListener(BlueMeshModel2 host, IAddSubDevCallback callback, String meshId) {
        super(host, callback, meshId);
    }
}
