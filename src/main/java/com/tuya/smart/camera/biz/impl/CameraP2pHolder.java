/*
 * Caches one P2P camera object per device and provider without keeping it alive. The object is
 * made by reflection from the class that CameraStrategy.getCamera returns for sdkProvider, and is
 * held only through a WeakReference. getCameraP2P reuses the object while it is still reachable
 * and builds a new one once the reference is missing or cleared; hasCamera makes the same check
 * without building anything. A user count is stored alongside it for callers in the same package
 * to read and write.
 */
package com.tuya.smart.camera.biz.impl;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.middleware.p2p.CameraStrategy;
import com.tuya.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;

import unnamed.Tracer;

public class CameraP2pHolder {

    private final static String TAG = "CameraP2pHolder";
    /**
     * Null until the first successful construction. Once only this weak reference points at the
     * camera, the garbage collector may clear it, so callers must keep the returned object
     * themselves for reuse to work.
     */
    private WeakReference<ICameraP2P> cameraP2P;

    /**
     * Only set and read through setUserNum and getUserNum; nothing in this class changes it on its
     * own.
     */
    private int userNum;

    private String devId;
    private int sdkProvider;

    public CameraP2pHolder(int sdkProvider, String devId) {
        this.devId = devId;
        this.sdkProvider = sdkProvider;
    }

    /**
     * Invokes the public no-argument constructor of the class chosen for sdkProvider. Any
     * exception is caught and turns into a null result. That covers a missing constructor, a
     * constructor that throws, a null class from getCamera, or a class that is not an ICameraP2P.
     */
    private ICameraP2P cameraInstance() {
        ICameraP2P c = null;
        try {
            L.i(TAG, "generateCamera provider: " + sdkProvider);
            c = (ICameraP2P) CameraStrategy.getCamera(sdkProvider).getConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            L.i(TAG, "generateCamera failed");
            c = null;
        }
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
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        return c;
    }

    /**
     * Leaves the previous reference untouched when construction fails, so a cleared reference
     * stays cleared and getCameraP2P then returns null.
     */
    private void newCameraInstance() {
        L.i(TAG, "new camera, devId=" + devId);
        ICameraP2P c = cameraInstance();
        if (c != null) {
            this.cameraP2P = new WeakReference<>(c);
        }
        Tracer.traceAt(0);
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
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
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
    }

    /**
     * Can still return null when construction failed, because the object is read back through the
     * weak reference rather than taken from newCameraInstance directly.
     */
    ICameraP2P getCameraP2P() {

        if (cameraP2P == null || cameraP2P.get() == null) {
            newCameraInstance();
        } else {
            L.i(TAG, "use cache camera, devId=" + devId);
        }
        ICameraP2P c = cameraP2P != null ? cameraP2P.get() : null;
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
        return c;
    }

    int getUserNum() {
        return userNum;
    }

    /**
     * True only when a camera was built and has not been collected; unlike getCameraP2P, it never
     * builds one.
     */
    public boolean hasCamera() {
        boolean hasCamera = cameraP2P != null && cameraP2P.get() != null;
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        return hasCamera;
    }

    void setUserNum(int userNum) {
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        this.userNum = userNum;
    }

}
