package com.tuya.smart.ipc.panel.api;

import android.app.Activity;

import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

import unnamed.MicroService;

/** The camera business module: sets the camera libraries up and makes a device's P2P and cloud cameras. */
public abstract class AbsCameraBizService extends MicroService {
    public abstract ITYCloudCamera createCloudCameraInside(String devId);

    public abstract void initIpcSdk();

    public abstract void setInterceptNativeLog(boolean isInterceptNativeLog);

    public abstract ITuyaSmartCameraP2P<Object> createCameraP2PInside(int sdkProvider, String devId, Activity activity);

    public abstract void CameraP2PInsideDecrease(String devId);
}
