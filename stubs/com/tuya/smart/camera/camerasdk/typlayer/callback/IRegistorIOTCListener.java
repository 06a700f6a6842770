/*
 * Part of the camera SDK stand-in (video can't be drawn here): a view the SDK draws a camera's video on.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import com.tuya.smart.camera.camerasdk.bean.TuyaAudioFrameInfo;
import com.tuya.smart.camera.camerasdk.bean.TuyaVideoFrameInfo;

import java.nio.ByteBuffer;

public interface IRegistorIOTCListener {
    /** A decoded video frame's planes. */
    default void receiveFrameYUVData(int avChannel, ByteBuffer y, ByteBuffer u, ByteBuffer v,
                                     TuyaVideoFrameInfo frameInfo, Object camera) {
    }

    /** A decoded audio frame. */
    default void receivePCMData(int avChannel, ByteBuffer pcm, TuyaAudioFrameInfo frameInfo, Object camera) {
    }

    default void onSessionStatusChanged(Object camera, int avChannel, int result) {
    }
}
