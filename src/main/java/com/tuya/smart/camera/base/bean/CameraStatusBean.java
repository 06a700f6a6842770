package com.tuya.smart.camera.base.bean;

import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

/** A camera's P2P object and whether it is playing, as `TuyaCameraObjectManager` keeps them by device id. */
public class CameraStatusBean {

    private ITuyaSmartCameraP2P<Object> cameraP2P;
    private boolean playing;

    public CameraStatusBean(ITuyaSmartCameraP2P<Object> cameraP2P) {
        this.cameraP2P = cameraP2P;
    }

    public void setCameraP2P(ITuyaSmartCameraP2P<Object> cameraP2P) {
        this.cameraP2P = cameraP2P;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
