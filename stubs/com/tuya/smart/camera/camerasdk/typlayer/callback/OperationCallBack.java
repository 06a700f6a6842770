/*
 * Part of the camera SDK stand-in (video from the cloud can't be had here): the answer to one operation, with
 * the data it gives.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationCallBack {
    void onSuccess(int sessionId, int requestId, String data, Object camera);

    void onFailure(int sessionId, int requestId, int errCode, Object camera);
}
