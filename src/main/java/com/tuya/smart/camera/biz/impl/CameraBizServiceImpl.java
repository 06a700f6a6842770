/*
 * Supplies the camera business-service hooks declared by AbsCameraBizService: building cloud and
 * P2P camera objects and preparing the camera subsystems. initIpcSdk creates one log wrapper, one
 * native-library loader wrapper and one stat-event wrapper, and feeds those same objects to the
 * media, P2P, logging and IPC-core builders, so the subsystems share them. setInterceptNativeLog
 * writes a static flag on StatEventWrapper, so the value is seen through every wrapper instance,
 * including those handed out by initIpcSdk. createCameraP2PInside picks between the IPC core SDK
 * and a locally built InternalTuyaSmartCameraP2P, based on the provider number and whether the
 * core is available.
 */
package com.tuya.smart.camera.biz.impl;

import android.app.Activity;

import com.tuya.smart.android.camera.sdk.TuyaIPCSdk;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCCore;
import com.tuya.smart.audioengine.AudioEngineManager;
import com.tuya.smart.avlogger.TuyaAvLoggerManager;
import com.tuya.smart.camera.CameraSDKManager;
import com.tuya.smart.camera.base.TuyaIPCBase;
import com.tuya.smart.camera.chaos.middleware.Constants;
import com.tuya.smart.camera.ffmpeg.FFmpegManager;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.ipc.panel.api.AbsCameraBizService;
import com.tuya.smart.p2p.toolkit.api.IBuilder;

import unnamed.Tracer;

/**
 * Concrete implementation of the abstract service. Every method here overrides a base hook, and
 * the class keeps no instance state of its own.
 */
public class CameraBizServiceImpl extends AbsCameraBizService {


    /**
     * Returns a new InternalTYCloudCamera on every call, built with its no-argument constructor,
     * so two calls for the same devId give two independent objects; the id is not handed to the
     * object here.
     */
    @Override
    public ITYCloudCamera createCloudCameraInside(String devId) {

        InternalTYCloudCamera cloudCamera = new InternalTYCloudCamera();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        return cloudCamera;
    }

    /**
     * Wires shared dependencies into each camera subsystem. The three wrappers are created once
     * per call and passed to every builder, so the subsystems use the same log, library-loader and
     * stat-event objects. FFmpeg and the audio engine get only the log wrapper and the library
     * loader, with no stat-event wrapper. Most builders end in buildWithoutInit, while
     * TuyaAvLoggerManager ends in build.
     */
    @Override
    public void initIpcSdk() {
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();

        L.i("CameraBizInsideSdkInitial", "init");
        // Each call to initIpcSdk makes new wrapper instances and runs every builder again with
        // them.
        LibLoaderWrapper libLoaderWrapper = new LibLoaderWrapper();
        LogWrapper logWrapper = new LogWrapper();
        StatEventWrapper statEventWrapper = new StatEventWrapper();
        // Each chain starts from the static Builder() of its manager, and this method does not
        // keep the configured result.
        FFmpegManager.Builder()
                .setILog(logWrapper)
                .setILibLoader(libLoaderWrapper).
                buildWithoutInit();
        AudioEngineManager.Builder().
                setILog(logWrapper)
                .setILibLoader(libLoaderWrapper)
                .buildWithoutInit();
        // P2PBuilder can return null. In that case the P2P chain is skipped and the remaining
        // subsystems are still set up. Otherwise the chain receives the log wrapper, the library
        // loader, the shared network executors from Constants and the stat-event wrapper, in that
        // order.
        IBuilder p2pBuilder = TuyaIPCSdk.P2PBuilder();
        if (null != p2pBuilder) {
            p2pBuilder.g(logWrapper)
                    .d(libLoaderWrapper)
                    .f(Constants.sNetExecutors)
                    .c(statEventWrapper)
                    .h();
        }
        CameraSDKManager.Builder()
                .setILog(logWrapper)
                .setILibLoader(libLoaderWrapper)
                .setIStatEvent(statEventWrapper)
                .buildWithoutInit();
        TuyaAvLoggerManager.Builder().setILibLoader(libLoaderWrapper)
                .setILog(logWrapper)
                .build();
        // TuyaIPCBase receives only the log wrapper, not the library loader or stat-event wrapper.
        TuyaIPCBase.getBuilderInstance().setLog(logWrapper);

        // The IPC core is optional in the same way: when getCameraInstance returns null, the core
        // receives neither the wrappers nor the log switch, and no error is raised.
        ITuyaIPCCore tuyaIPCCore = TuyaIPCSdk.getCameraInstance();
        if(null != tuyaIPCCore) {
            tuyaIPCCore.getBuilderInstance().setStatEvent(statEventWrapper).setLog(logWrapper);
            tuyaIPCCore.setLogEnabled(true);
        }
    }

    /**
     * Writes a static field rather than setting the value on one object, so it is shared by every
     * StatEventWrapper, including the instance created in initIpcSdk.
     */
    @Override
    public void setInterceptNativeLog(boolean isInterceptNativeLog) {

        StatEventWrapper.isInterceptNativeLog = isInterceptNativeLog;
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
    }

    /**
     * Chooses how the P2P object is created. Provider 9 goes to the IPC core SDK only when
     * TuyaIPCSdk.getCameraInstance returns non-null. Any other provider, or provider 9 with no
     * core instance, falls through to an InternalTuyaSmartCameraP2P built from the provider, devId
     * and activity. For example, sdkProvider 9 with a null core builds
     * InternalTuyaSmartCameraP2P(9, devId, activity), and sdkProvider 2 always takes that path.
     */
    @Override
    public ITuyaSmartCameraP2P<Object> createCameraP2PInside(int sdkProvider, String devId, Activity activity) {
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        // provider 9 is created by the IPC core SDK when it is available
        if (sdkProvider == 9) {
            ITuyaIPCCore camera = TuyaIPCSdk.getCameraInstance();
            if (camera != null) {
                // The core returns a raw ITuyaSmartCameraP2P, which goes back to the caller as
                // ITuyaSmartCameraP2P<Object> through an unchecked conversion; the activity
                // argument is not passed on in this branch.
                ITuyaSmartCameraP2P cameraP2P = camera.createCameraP2P(devId);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceAt(0);
                Tracer.trace();
                return cameraP2P;
            }
        }
        // Fallback path, reached for every provider other than 9 and for provider 9 when the core
        // instance is missing. A new object is built on each call, with no caching by devId here.
        InternalTuyaSmartCameraP2P cameraP2P = new InternalTuyaSmartCameraP2P(sdkProvider, devId, activity);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();

        return cameraP2P;
    }

    /**
     * Overrides the base hook with an empty body, so calls have no effect from this class.
     */
    @Override
    public void CameraP2PInsideDecrease(String devId) {

    }


}
