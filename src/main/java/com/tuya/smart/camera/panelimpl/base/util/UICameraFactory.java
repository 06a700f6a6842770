package com.tuya.smart.camera.panelimpl.base.util;

import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.ipccamerasdk.cloud.TYCloudCamera;

/**
 * Makes the camera SDK's objects a panel works with: a camera's cloud camera.
 */
public class UICameraFactory {
    public static ITYCloudCamera createCloudCamera(String devId) {
        return new TYCloudCamera();
    }
}
