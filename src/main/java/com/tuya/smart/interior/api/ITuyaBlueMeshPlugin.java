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

    /** A group of a SIG mesh's devices: the SDK here keeps no mesh group objects, so none. */
    default com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId) {
        return null;
    }

    /** A group of a classic Bluetooth mesh's devices: none, as above. */
    default com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId) {
        return null;
    }

    /** The control of the mesh's nodes: the SDK here keeps none. */
    default com.tuya.smart.android.blemesh.IMeshCommonControl getMeshControl(String meshId) {
        return null;
    }

    /** The mesh, to send to its devices: the SDK here keeps none. */
    default com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
        return null;
    }
}
