/*
 * Part of the camera SDK stand-in (P2P video sessions can't be had here): makes a P2P session for an SDK
 * provider.
 */
package com.tuya.smart.camera.middleware.p2p;

public final class TuyaSmartCameraP2PFactory {
    public static ITuyaSmartCameraP2P<Object> generateTuyaSmartCamera(int sdkProvider) {
        return new TuyaSmartCameraP2P(sdkProvider);
    }
}
