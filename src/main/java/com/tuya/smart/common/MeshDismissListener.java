package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The answer of a mesh's dismissal, under the name the mesh presenter makes it by: the first commit's
 * {@link MeshRemoveCallback} (once the cloud confirms it, the mesh leaves the meshes kept and the stored list).
 */
public class MeshDismissListener extends MeshRemoveCallback {

    public MeshDismissListener(BlueMeshModel2 host, IResultCallback callback, String meshId) {
        super(host, callback, meshId);
    }
}
