/*
 * Part of the camera SDK stand-in (P2P video sessions can't be had here): the P2P session class for a camera's SDK
 * provider. Every provider gets the stand-in session.
 */
package com.tuya.smart.camera.middleware.p2p;

public final class CameraStrategy {

    private CameraStrategy() {
    }

    public static Class<? extends ITuyaSmartCameraP2P> getCamera(int provider) {
        return TuyaSmartCameraP2P.class;
    }
}
