/*
 * Part of the camera SDK stand-in (P2P video sessions can't be had here): a session listener that
 * hears nothing until a subclass overrides what it needs.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public abstract class AbsP2pCameraListener implements OnP2PCameraListener {
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                                      int frameRate, int isKeyFrame, long timestamp, long progress, long duration,
                                      Object camera) {
    }

    @Override
    public void onReceiveAudioBufferData(int sampleRate, int channels, int bitWidth, long timestamp, long progress,
                                         long duration) {
    }

    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }

    @Override
    public void receiveFrameDataForMediaCodec(int sessionId, byte[] frameData, int width, int height, byte[] frameInfo,
                                              boolean isKeyFrame, int frameRate) {
    }
}
