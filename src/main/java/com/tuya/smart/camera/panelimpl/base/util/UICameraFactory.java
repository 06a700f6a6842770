package com.tuya.smart.camera.panelimpl.base.util;

import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;

import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.ipccamerasdk.cloud.TYCloudCamera;

/**
 * Makes the camera SDK's objects a panel works with: a camera's cloud camera and its P2P session.
 */
public class UICameraFactory {
    public static ITYCloudCamera createCloudCamera(String devId) {
        return new TYCloudCamera();
    }

    /** The P2P session of the camera {@code devId}, of the SDK {@code sdkProvider} names. */
    public static ITuyaSmartCameraP2P<Object> createCameraP2P(int sdkProvider, String devId) {
        return TuyaSmartCameraP2PFactory.generateTuyaSmartCamera(sdkProvider);
    }
}
