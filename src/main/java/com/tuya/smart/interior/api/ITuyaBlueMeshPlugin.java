package com.tuya.smart.interior.api;

import com.tuya.smart.common.BlueMeshRegistry;
import com.tuya.smart.common.MeshSessionHolder;
import com.tuya.smart.sdk.api.bluemesh.IMeshStatusListener;

/**
 * The SDK's Bluetooth mesh module: whether a mesh node is on line, locally or through the cloud.
 */
public interface ITuyaBlueMeshPlugin {
    IMeshStatusListener getMeshStatusInstance();

    /** The BLE meshes the SDK keeps. */
    default BlueMeshRegistry getMeshInstance() {
        return BlueMeshRegistry.InstanceHolder.instance;
    }

    /** The SIG meshes the SDK keeps. */
    default MeshSessionHolder getSigMeshInstance() {
        return MeshSessionHolder.InstanceHolder.INSTANCE;
    }
}
