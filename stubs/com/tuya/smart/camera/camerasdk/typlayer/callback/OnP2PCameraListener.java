/*
 * Part of the camera SDK stand-in (P2P video sessions can't be had here): hears a session's frames and state.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public interface OnP2PCameraListener {
    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                               int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object camera);

    void onReceiveAudioBufferData(int sampleRate, int channels, int bitWidth, long timestamp, long progress, long duration);

    void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus);

    void receiveFrameDataForMediaCodec(int sessionId, byte[] frameData, int width, int height, byte[] frameInfo,
                                       boolean isKeyFrame, int frameRate);

    /** A decoded frame with what the SDK tells of it (the cloud camera's frames). */
    default void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v,
                                       com.tuya.smart.camera.camerasdk.bean.TuyaVideoFrameInfo info, Object camera) {
    }

    default void onReceiveSpeakerEchoData(ByteBuffer buffer, int size) {
    }
}
