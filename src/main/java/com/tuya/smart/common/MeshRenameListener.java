package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

/** The answer of a mesh's rename: the mesh kept takes the new name once the cloud confirms it. */
public class MeshRenameListener extends RoomNameUpdateCallback {
    public MeshRenameListener(BlueMeshModel2 host, IResultCallback callback, String meshId, String name) {
        super(host, callback, meshId, name);
    }
}
