/*
 * Part of the camera SDK stand-in (video from the cloud can't be had here): how far an operation has got (0-100).
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface ProgressCallBack {
    void onProgress(int sessionId, int requestId, int progress, Object camera);
}
