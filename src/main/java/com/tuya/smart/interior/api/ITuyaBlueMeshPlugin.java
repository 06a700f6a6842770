package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.bluemesh.IMeshStatusListener;

/**
 * The SDK's Bluetooth mesh module: whether a mesh node is on line, locally or through the cloud.
 */
public interface ITuyaBlueMeshPlugin {
    IMeshStatusListener getMeshStatusInstance();
}
